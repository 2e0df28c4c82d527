/*
 * Click handler that wraps the captured bookmark in a ShareClicked action and hands it to
 * onAction.
 */
package org.mozilla.fenix.bookmarks

class BookmarksScreenLambda38(
    @JvmField val onAction: Function1<BookmarksListMenuAction, *>,
    @JvmField val bookmark: BookmarkItem.Bookmark,
) : () -> Any? {

    override fun invoke(): Any? {
        val clicked = BookmarksListMenuAction.Bookmark.ShareClicked(bookmark)
        onAction.invoke(clicked)
        return Unit
    }
}
