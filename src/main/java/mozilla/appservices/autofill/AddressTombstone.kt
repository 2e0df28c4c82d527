/*
 * Holds only the guid and the deletion time as a Long, both mutable.
 */
package mozilla.appservices.autofill

/**
 * A deleted address, kept so the deletion can be synced.
 */
data class AddressTombstone (
  var guid: String,
  var timeDeleted: Long
) {
  companion object
}
