/*
 * Nests UpdatableAddressFields under a guid instead of flattening it, and keeps three times and a
 * use count as Longs.
 */
package mozilla.appservices.autofill

/**
 * An address with the guid and use times it had elsewhere, for imports and updates that keep them.
 */
data class UpdatableAddressFieldsWithMeta (
  var guid: String,
  var fields: UpdatableAddressFields,
  var timeCreated: Long,
  var timeLastUsed: Long,
  var timeLastModified: Long,
  var timesUsed: Long
) {
  companion object
}
