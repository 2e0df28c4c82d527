/*
 * An element of the lists returned by getVisitInfos and getVisitPage, and of
 * HistoryVisitInfosWithBound; timestamp is in milliseconds.
 */
package mozilla.appservices.places.uniffi

/**
 * One visit of a page.
 */
data class HistoryVisitInfo (
  var url: Url,
  var title: String?,
  var timestamp: PlacesTimestamp,
  var visitType: VisitType,
  var isHidden: Boolean,
  var previewImageUrl: Url?,
  var isRemote: Boolean
) {
  companion object
}
