/*
 * Data class of one bookmark; parentGuid and url are required, and only title may be null.
 */
package mozilla.appservices.places.uniffi

/**
 * A bookmark of a URL, with its place in its folder.
 */
data class BookmarkData (
  var guid: Guid,
  var parentGuid: Guid,
  var position: UInt,
  var dateAdded: PlacesTimestamp,
  var lastModified: PlacesTimestamp,
  var url: Url,
  var title: String?
) {
  companion object
}
