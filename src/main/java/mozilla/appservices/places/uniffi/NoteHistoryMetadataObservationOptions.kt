/*
 * Passed with each observation to noteHistoryMetadataObservation; it encodes as a single byte.
 */
package mozilla.appservices.places.uniffi

/**
 * How an observation is noted.
 */
data class NoteHistoryMetadataObservationOptions (
  var insertPageIfMissing: Boolean
) {
  companion object
}
