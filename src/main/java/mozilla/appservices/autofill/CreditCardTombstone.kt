/*
 * Pairs a guid with its deletion time, encoded guid first by FfiConverterTypeCreditCardTombstone.
 */
package mozilla.appservices.autofill

/**
 * A deleted credit card, kept so the deletion can be synced.
 */
data class CreditCardTombstone (
  var guid: String,
  var timeDeleted: Long
) {
  companion object
}
