/*
 * Data class holding one mutable Long count, compared by value.
 */
package mozilla.appservices.logins

/**
 * How many logins a clean-up removed.
 */
data class LoginsDeletionMetrics (
  var localDeleted: Long
) {
  companion object
}
