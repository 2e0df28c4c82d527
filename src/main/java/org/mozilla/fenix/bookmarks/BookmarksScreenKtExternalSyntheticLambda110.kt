/*
 * Wraps the deletion-warning dialog as a recomposable block that calls AlertDialogDeletionWarning
 * again with the captured cancel and delete callbacks.
 */
package org.mozilla.fenix.bookmarks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class BookmarksScreenKtExternalSyntheticLambda110(
    private val onCancel: () -> Unit,
    private val onDelete: () -> Unit,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The force bit from updateChangedFlags(1) makes the dialog run rather than skip.
        AlertDialogDeletionWarning(onCancel, onDelete, composer, updateChangedFlags(1))
    }
}
