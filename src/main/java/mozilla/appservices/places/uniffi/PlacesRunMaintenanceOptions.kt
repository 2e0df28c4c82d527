/*
 * Passed to runMaintenance; both limits are unsigned 32-bit values, so a negative limit cannot be
 * expressed.
 */
package mozilla.appservices.places.uniffi

/**
 * Limits for a maintenance run: pages without visits or bookmarks beyond pruneLimit are kept for the next run.
 */
data class PlacesRunMaintenanceOptions (
  var dbSizeLimit: UInt,
  var pruneLimit: UInt
) {
  companion object
}
