/*
 * Sealed node wrapping bookmark, separator or folder data; a folder's childNodes hold further
 * nodes.
 */
package mozilla.appservices.places.uniffi

/**
 * A node of the bookmark tree.
 */
sealed class BookmarkItem {
    data class Bookmark(val b: BookmarkData) : BookmarkItem()

    data class Separator(val s: BookmarkSeparator) : BookmarkItem()

    data class Folder(val f: BookmarkFolder) : BookmarkItem()
}
