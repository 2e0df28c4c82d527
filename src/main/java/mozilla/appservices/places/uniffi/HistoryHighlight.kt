/*
 * A record returned by getHistoryHighlights; its score comes from the HistoryHighlightWeights
 * passed in.
 */
package mozilla.appservices.places.uniffi

/**
 * A page worth showing again, with its score.
 */
data class HistoryHighlight (
  var score: Double,
  var placeId: Int,
  var url: Url,
  var title: String?,
  var previewImageUrl: Url?
) {
  companion object
}
