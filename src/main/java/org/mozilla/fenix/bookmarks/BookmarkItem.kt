/*
 * Models the two kinds of bookmarks-list entries, a page and a folder, which share a title and a
 * guid.
 */
package org.mozilla.fenix.bookmarks

/**
 * An entry of the bookmarks list, known by its [guid].
 */
sealed interface BookmarkItem {
    val title: String
    /**
     * Both kinds are data classes, so two entries are equal only when all fields match, not just
     * the guid.
     */
    val guid: String

    /** A bookmarked page. */
    data class Bookmark(val url: String, override val title: String, override val guid: String) : BookmarkItem

    /** A folder of bookmarks. */
    data class Folder(override val title: String, override val guid: String) : BookmarkItem
}
