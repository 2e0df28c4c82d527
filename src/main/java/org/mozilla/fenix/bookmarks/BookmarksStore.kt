/*
 * Ties the bookmarks state to a store whose reducer handles selection and closing the open-tabs
 * dialog. Every other action passes through unchanged, for the middleware list to act on.
 */
package org.mozilla.fenix.bookmarks

import mozilla.components.lib.state.Middleware
import mozilla.components.lib.state.Store

/**
 * Holds the bookmarks screen's state. [middleware] carries out what the actions ask for (opening,
 * sharing, deleting).
 */
class BookmarksStore(
    initialState: BookmarksState = BookmarksState(),
    middleware: List<Middleware<BookmarksState, BookmarksAction>> = emptyList(),
) : Store<BookmarksState, BookmarksAction>(initialState, ::reduce, middleware)

/**
 * Selecting appends, so choosing the same bookmark twice lists it twice. Cancelling sets the
 * dialog back to None whatever it showed, e.g. Presenting(12).
 */
private fun reduce(state: BookmarksState, action: BookmarksAction): BookmarksState = when (action) {
    is BookmarksListMenuAction.Bookmark.SelectClicked ->
        state.copy(selectedItems = state.selectedItems + action.bookmark)
    OpenTabsConfirmationDialogAction.CancelTapped ->
        state.copy(openTabsConfirmationDialog = OpenTabsConfirmationDialog.None)
    else -> state
}
