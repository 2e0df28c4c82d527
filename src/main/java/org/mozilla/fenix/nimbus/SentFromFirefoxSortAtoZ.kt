/*
 * A callback that, each time it is invoked, sends the A-to-Z sort menu click action to the given
 * bookmarks store.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.fenix.bookmarks.BookmarksListMenuAction
import org.mozilla.fenix.bookmarks.BookmarksStore

internal class SentFromFirefoxSortAtoZ(
    private val store: BookmarksStore
) : () -> Unit {
    override fun invoke() {
        store.dispatch(BookmarksListMenuAction.SortMenu.AtoZClicked)
    }
}
