/*
 * Click handler that dispatches the multi-select move action to the captured store.
 */
package org.mozilla.fenix.bookmarks

class BookmarksScreenLambda19(@JvmField val store: BookmarksStore) : () -> Any? {

    override fun invoke(): Any? {
        store.dispatch(BookmarksListMenuAction.MultiSelect.MoveClicked)
        return Unit
    }
}
