/*
 * Function object that dispatches SearchClicked to the given bookmarks store each time it is
 * invoked.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.fenix.bookmarks.BookmarksStore
import org.mozilla.fenix.bookmarks.SearchAction

internal class HomepageAsNewTabLambda0(private val store: BookmarksStore) : () -> Unit {
    override fun invoke() { store.dispatch(SearchAction.SearchClicked) }
}
