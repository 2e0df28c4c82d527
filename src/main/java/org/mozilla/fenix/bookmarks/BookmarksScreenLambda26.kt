/*
 * Recomposition lambda that calls BookmarksListTopBarActionsFolderSelections again with the
 * captured store, colour, callback and enabled flag.
 */
package org.mozilla.fenix.bookmarks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt

class BookmarksScreenLambda26(
    @JvmField val store: BookmarksStore,
    @JvmField val backgroundColor: Long,
    @JvmField val onAction: Function1<*, *>,
    @JvmField val enabled: Boolean,
    @JvmField val changed: Int,
) : (Composer, Int) -> Any? {

    override fun invoke(composer: Composer, changed: Int): Any? {
        // Uses the captured changed value with bit 0 set, not the one invoke receives; a captured
        // value of 6 becomes 7.
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed or 1)
        BookmarksScreenKt.BookmarksListTopBarActionsFolderSelections_3IgeMak(
            store, backgroundColor, onAction, enabled, composer, updateChangedFlags,
        )
        return Unit
    }
}
