/*
 * Holds the card's text as strings and its expiry month and year as Longs, all mutable and
 * non-null.
 */
package mozilla.appservices.autofill

/**
 * The editable fields of a credit card; the number is stored encrypted by the app.
 */
data class UpdatableCreditCardFields (
  var ccName: String,
  var ccNumberEnc: String,
  var ccNumberLast4: String,
  var ccExpMonth: Long,
  var ccExpYear: Long,
  var ccType: String
) {
  companion object
}
