package org.mozilla.fenix.bookmarks

// Maps a folder to its guid, ignoring the index.
class BookmarksScreenLambda16 : (Int, BookmarkItem.Folder) -> Any? {
    /**
     * The result depends only on the folder; the index never affects it.
     */
    override fun invoke(index: Int, folder: BookmarkItem.Folder): Any? {
        return folder.guid
    }
}
