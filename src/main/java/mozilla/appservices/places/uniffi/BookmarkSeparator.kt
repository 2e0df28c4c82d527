/*
 * Separator record: guid, required parent, position and two timestamps, with no title or URL.
 */
package mozilla.appservices.places.uniffi

/**
 * A separator line in a bookmark folder.
 */
data class BookmarkSeparator (
  var guid: Guid,
  var parentGuid: Guid,
  var position: UInt,
  var dateAdded: PlacesTimestamp,
  var lastModified: PlacesTimestamp
) {
  companion object
}
