/*
 * Passed to noteHistoryMetadataObservation together with its options; url is the only field that
 * cannot be null.
 */
package mozilla.appservices.places.uniffi

/**
 * What the app saw of a page view: how it was reached and how long it was viewed.
 */
data class HistoryMetadataObservation (
  var url: Url,
  var referrerUrl: Url?,
  var searchTerm: String?,
  var viewTime: Int?,
  var title: String?
) {
  companion object
}
