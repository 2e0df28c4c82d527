/*
 * Unlike the WithMeta inputs, a stored passport keeps its fields inline beside the guid and
 * counters, and every property is mutable.
 */
package mozilla.appservices.autofill

/**
 * A stored passport: its guid, its fields and its use times.
 */
data class Passport (
  var guid: String,
  var name: String,
  var number: String,
  var issuingCountry: String,
  var expiryDate: String,
  var timeCreated: Long,
  var timeLastUsed: Long,
  var timeLastModified: Long,
  var timesUsed: Long
) {
  companion object
}
