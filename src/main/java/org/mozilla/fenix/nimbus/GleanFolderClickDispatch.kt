/*
 * Each time it runs, dispatches the folder-clicked edit action to the given bookmarks store.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.fenix.bookmarks.BookmarksStore
import org.mozilla.fenix.bookmarks.EditBookmarkAction

internal class GleanFolderClickDispatch(private val store: BookmarksStore) : Function0<Unit> {
    override fun invoke() {
        store.dispatch(EditBookmarkAction.FolderClicked)
    }
}
