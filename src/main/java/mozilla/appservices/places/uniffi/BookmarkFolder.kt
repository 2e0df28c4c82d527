/*
 * Folder record whose parentGuid, title, childGuids and childNodes may each be null; childNodes
 * holds BookmarkItem values, so folders can nest.
 */
package mozilla.appservices.places.uniffi

/**
 * A bookmark folder. The roots have no parent; children come as guids, and as items when asked for.
 */
data class BookmarkFolder (
  var guid: Guid,
  var parentGuid: Guid?,
  var position: UInt,
  var dateAdded: PlacesTimestamp,
  var lastModified: PlacesTimestamp,
  var title: String?,
  var childGuids: List<Guid>?,
  var childNodes: List<BookmarkItem>?
) {
  companion object
}
