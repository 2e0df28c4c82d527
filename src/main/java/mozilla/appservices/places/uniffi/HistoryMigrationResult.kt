/*
 * Returned by placesHistoryImportFromIos; all counts and totalDuration are unsigned.
 */
package mozilla.appservices.places.uniffi

/**
 * The outcome of a history import.
 */
data class HistoryMigrationResult (
  var numTotal: UInt,
  var numSucceeded: UInt,
  var numFailed: UInt,
  var totalDuration: ULong
) {
  companion object
}
