/*
 * Function object that dispatches BackClicked to the given bookmarks store on every invocation.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.fenix.bookmarks.BackClicked
import org.mozilla.fenix.bookmarks.BookmarksStore

internal class HomepageCustomizationLambda0(private val store: BookmarksStore) : () -> Unit {
    override fun invoke() { store.dispatch(BackClicked) }
}
