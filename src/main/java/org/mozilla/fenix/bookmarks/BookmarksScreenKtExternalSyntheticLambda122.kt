/*
 * Composes the back-navigation icon button of the bookmarks screen, with a localized content
 * description and the captured click callback.
 */
package org.mozilla.fenix.bookmarks

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import mozilla.components.compose.base.button.IconButton
import org.mozilla.fenix.R

class BookmarksScreenKtExternalSyntheticLambda122(
    private val onClick: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // This skips when the low two bits of changed equal 2 and skipping is allowed.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val description = stringResource(R.string.bookmark_navigate_back_button_content_description, composer)
            // The icon content is a shared singleton lambda, so it is not rebuilt on each
            // recomposition.
            IconButton(
                onClick, description, null, null, null, false, null,
                `ComposableSingletons$BookmarksScreenKt`.`_lambda$_1302472155`,
                composer, 12582912, 124,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
