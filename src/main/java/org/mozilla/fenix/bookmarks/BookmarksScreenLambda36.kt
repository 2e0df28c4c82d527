/*
 * Click handler that wraps the captured bookmark in an EditClicked action and hands it to
 * onAction.
 */
package org.mozilla.fenix.bookmarks

class BookmarksScreenLambda36(
    @JvmField val onAction: Function1<BookmarksListMenuAction, *>,
    @JvmField val bookmark: BookmarkItem.Bookmark,
) : () -> Any? {

    override fun invoke(): Any? {
        val clicked = BookmarksListMenuAction.Bookmark.EditClicked(bookmark)
        onAction.invoke(clicked)
        return Unit
    }
}
