/*
 * Describes an item for bookmarksInsert in one of three shapes. Every shape carries parentGuid and
 * position, so callers can read them without matching on the subtype.
 */
package mozilla.appservices.places.uniffi

/**
 * A bookmark item to insert under [parentGuid]. A null position appends it; a folder brings its
 * children along, which go under the new folder whatever their own parentGuid.
 */
sealed class InsertableBookmarkItem {
    abstract val parentGuid: Guid
    abstract val position: UInt?

    data class Bookmark(
        override val parentGuid: Guid,
        override val position: UInt?,
        val url: Url,
        val title: String?,
        val keyword: String?,
    ) : InsertableBookmarkItem()

    /**
     * Children are items of the same sealed type, so one insert can build a whole nested folder
     * tree.
     */
    data class Folder(
        override val parentGuid: Guid,
        override val position: UInt?,
        val title: String?,
        val children: List<InsertableBookmarkItem>,
    ) : InsertableBookmarkItem()

    data class Separator(override val parentGuid: Guid, override val position: UInt?) : InsertableBookmarkItem()
}
