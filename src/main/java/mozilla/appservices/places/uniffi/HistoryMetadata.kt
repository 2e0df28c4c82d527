/*
 * A record returned by the connection's metadata queries, such as getHistoryMetadataSince; both
 * timestamps are PlacesTimestamp milliseconds.
 */
package mozilla.appservices.places.uniffi

/**
 * The views of a page reached the same way, summed.
 */
data class HistoryMetadata (
  var url: Url,
  var title: String?,
  var previewImageUrl: Url?,
  var createdAt: PlacesTimestamp,
  var updatedAt: PlacesTimestamp,
  var totalViewTime: Int,
  var searchTerm: String?,
  var referrerUrl: Url?
) {
  companion object
}
