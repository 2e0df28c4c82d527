/*
 * Composes the body text of the open-tabs confirmation dialog, formatting the tab count from the
 * captured Presenting state into the message.
 */
package org.mozilla.fenix.bookmarks

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import org.mozilla.fenix.R

class BookmarksScreenKtExternalSyntheticLambda119(
    private val presenting: OpenTabsConfirmationDialog.Presenting,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // This skips when the low two bits of changed equal 2 and skipping is allowed.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // With numberOfTabs = 5, the message resource gets 5 as its only format argument.
            Text(
                stringResource(
                    R.string.open_all_warning_message,
                    arrayOf<Any>(presenting.numberOfTabs),
                    composer,
                ),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 0, 0, 262142,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
