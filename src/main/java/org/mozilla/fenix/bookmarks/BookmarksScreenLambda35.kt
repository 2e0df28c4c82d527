/*
 * Click handler that wraps the captured bookmark in a SelectClicked action and hands it to
 * onAction.
 */
package org.mozilla.fenix.bookmarks

class BookmarksScreenLambda35(
    @JvmField val onAction: Function1<BookmarksListMenuAction, *>,
    @JvmField val bookmark: BookmarkItem.Bookmark,
) : () -> Any? {

    override fun invoke(): Any? {
        val clicked = BookmarksListMenuAction.Bookmark.SelectClicked(bookmark)
        onAction.invoke(clicked)
        return Unit
    }
}
