/*
 * Click handler that dispatches the multi-select delete action to the captured store.
 */
package org.mozilla.fenix.bookmarks

class BookmarksScreenLambda21(@JvmField val store: BookmarksStore) : () -> Any? {

    override fun invoke(): Any? {
        store.dispatch(BookmarksListMenuAction.MultiSelect.DeleteClicked)
        return Unit
    }
}
