/*
 * Holds one stored credit card as mutable fields, which FfiConverterTypeCreditCard reads and
 * writes in the order they are declared here.
 */
package mozilla.appservices.autofill

/**
 * A stored credit card: its guid, its fields and its use times.
 */
data class CreditCard (
  var guid: String,
  var ccName: String,
  var ccNumberEnc: String,
  var ccNumberLast4: String,
  var ccExpMonth: Long,
  var ccExpYear: Long,
  var ccType: String,
  var timeCreated: Long,
  var timeLastUsed: Long,
  var timeLastModified: Long,
  var timesUsed: Long
) {
  companion object
}
