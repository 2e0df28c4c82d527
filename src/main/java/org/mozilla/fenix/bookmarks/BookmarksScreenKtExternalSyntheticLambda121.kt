/*
 * Wraps a tapped bookmark in a BookmarkClicked action and dispatches it to the captured
 * BookmarksStore.
 */
package org.mozilla.fenix.bookmarks

class BookmarksScreenKtExternalSyntheticLambda121(
    private val store: BookmarksStore,
) : (BookmarkItem.Bookmark) -> Unit {
    override fun invoke(bookmark: BookmarkItem.Bookmark) {
        val clicked = BookmarkClicked(bookmark)
        store.dispatch(clicked)
    }
}
