/*
 * Only guid is required; title, url, parentGuid and position are all nullable.
 */
package mozilla.appservices.places.uniffi

/**
 * Changes to a bookmark item: each non-null field is set; a new parent or position moves the item.
 */
data class BookmarkUpdateInfo (
  var guid: Guid,
  var title: String?,
  var url: Url?,
  var parentGuid: Guid?,
  var position: UInt?
) {
  companion object
}
