/*
 * Recomposition lambda that calls BookmarksListTopBarActions again with the captured list, store,
 * colour, flags and action callback, handing over the composer it is given.
 */
package org.mozilla.fenix.bookmarks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt

class BookmarksScreenLambda17(
    @JvmField val items: List<*>,
    @JvmField val store: BookmarksStore,
    @JvmField val backgroundColor: Long,
    @JvmField val enabled: Boolean,
    @JvmField val isRoot: Boolean,
    @JvmField val onAction: Function1<*, *>,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) : (Composer, Int) -> Any? {

    override fun invoke(composer: Composer, changed: Int): Any? {
        // The flags passed last are built from a fixed constant and not from either changed value.
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(196673)
        BookmarksScreenKt.BookmarksListTopBarActions_T042LqI(
            items, store, backgroundColor, enabled, isRoot, onAction, composer, updateChangedFlags,
        )
        return Unit
    }
}
