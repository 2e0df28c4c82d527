/*
 * Carries the card fields shown for picking, without ccNumberEnc, in the order
 * FfiConverterTypeCreditCardCandidate encodes them.
 */
package mozilla.appservices.autofill

/**
 * What a card picker shows of a stored card: no encrypted number.
 */
data class CreditCardCandidate (
  var guid: String,
  var ccName: String,
  var ccNumberLast4: String,
  var ccExpMonth: Long,
  var ccExpYear: Long,
  var ccType: String,
  var timesUsed: Long
) {
  companion object
}
