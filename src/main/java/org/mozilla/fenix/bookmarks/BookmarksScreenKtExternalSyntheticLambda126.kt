/*
 * Calls BookmarksSearchListContent again with the captured items, padding and click handler
 * whenever Compose restarts this block.
 */
package org.mozilla.fenix.bookmarks

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class BookmarksScreenKtExternalSyntheticLambda126(
    private val items: ArrayList<BookmarkItem>,
    private val paddingValues: PaddingValues,
    private val onClick: (BookmarkItem) -> Unit,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // OR-ing 1 into the captured flags sets the force bit and keeps the caller's other change
        // bits.
        BookmarksSearchListContent(items, paddingValues, onClick, composer, updateChangedFlags(changedFlags or 1))
    }
}
