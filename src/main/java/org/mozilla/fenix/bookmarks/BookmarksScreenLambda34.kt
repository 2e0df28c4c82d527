/*
 * Recomposition lambda that calls BookmarksListTopBarActionsSelections again with the captured
 * items, store, colour, callback and selection flag.
 */
package org.mozilla.fenix.bookmarks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt

class BookmarksScreenLambda34(
    @JvmField val items: List<*>,
    @JvmField val store: BookmarksStore,
    @JvmField val backgroundColor: Long,
    @JvmField val onAction: Function1<*, *>,
    @JvmField val isSelectionMode: Boolean,
    changed: Int,
) : (Composer, Int) -> Any? {
    /**
     * Only the low 16 bits survive the Short conversion, so 0x12345 is kept as 0x2345.
     */
    @JvmField val changed: Short = changed.toShort()

    override fun invoke(composer: Composer, changed: Int): Any? {
        // The stored value is widened back to Int and gets bit 0 set before the flags are rebuilt.
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed.toInt() or 1)
        BookmarksScreenKt.BookmarksListTopBarActionsSelections_cf5BqRc(
            items, store, backgroundColor, onAction, isSelectionMode, composer, updateChangedFlags,
        )
        return Unit
    }
}
