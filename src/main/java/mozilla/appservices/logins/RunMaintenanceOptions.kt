/*
 * Data class holding one mutable Long limit, compared by value.
 */
package mozilla.appservices.logins

/**
 * Limits for a maintenance run.
 */
data class RunMaintenanceOptions (
  var dbSizeLimit: Long
) {
  companion object
}
