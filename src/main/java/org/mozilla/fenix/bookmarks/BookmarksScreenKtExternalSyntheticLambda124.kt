/*
 * Calls EditBookmarkTopBar again with the captured back and delete callbacks when Compose restarts
 * this block, forcing it to run with updateChangedFlags(1).
 */
package org.mozilla.fenix.bookmarks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class BookmarksScreenKtExternalSyntheticLambda124(
    private val onBack: () -> Unit,
    private val onDelete: () -> Unit,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        EditBookmarkTopBar(onBack, onDelete, composer, updateChangedFlags(1))
    }
}
