/*
 * Wraps UpdatableCreditCardFields with a guid and four Long counters, in the same order its
 * converter reads and writes them.
 */
package mozilla.appservices.autofill

/**
 * A credit card with the guid and use times it had elsewhere, for imports and updates that keep them.
 */
data class UpdatableCreditCardFieldsWithMeta (
  var guid: String,
  var fields: UpdatableCreditCardFields,
  var timeCreated: Long,
  var timeLastUsed: Long,
  var timeLastModified: Long,
  var timesUsed: Long
) {
  companion object
}
