/*
 * Recomposition lambda that calls RootEmptyContent again with the captured callback and empty
 * flag.
 */
package org.mozilla.fenix.bookmarks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt

class BookmarksScreenLambda3(
    changed: Int,
    @JvmField val onAction: Function1<*, *>,
    @JvmField val isEmpty: Boolean,
) : (Composer, Int) -> Any? {
    @JvmField val changed: Int = changed

    override fun invoke(composer: Composer, changed: Int): Any? {
        // The flags come from the captured changed with bit 0 forced on, so 0 becomes 1.
        BookmarksScreenKt.RootEmptyContent(
            RecomposeScopeImplKt.updateChangedFlags(this.changed or 1), composer, onAction, isEmpty,
        )
        return Unit
    }
}
