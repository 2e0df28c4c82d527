/*
 * Composes the delete-bookmark icon button inside a row, with a localized content description and
 * the captured click callback.
 */
package org.mozilla.fenix.bookmarks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import mozilla.components.compose.base.button.IconButton
import org.mozilla.fenix.R

class BookmarksScreenKtExternalSyntheticLambda123(
    private val onClick: () -> Unit,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Row-scoped blocks also carry the scope in changed, so the skip test masks 0x11 and
        // compares with 16 instead of masking 3 and comparing with 2.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val description = stringResource(R.string.bookmark_delete_bookmark_content_description, composer)
            // The trash icon content comes from a shared singleton lambda rather than being built
            // here.
            IconButton(
                onClick, description, null, null, null, false, null,
                `ComposableSingletons$BookmarksScreenKt`.`lambda$3625338`,
                composer, 12582912, 124,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
