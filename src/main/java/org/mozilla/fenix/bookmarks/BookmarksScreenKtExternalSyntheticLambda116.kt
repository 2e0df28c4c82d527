/*
 * Composes the confirm button of the open-all-tabs warning: a TextButton with the confirm string,
 * whose click handler is built from the store and remembered across recompositions.
 */
package org.mozilla.fenix.bookmarks

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import mozilla.components.compose.base.button.TextButton
import org.mozilla.fenix.R
import org.mozilla.fenix.nimbus.LnaBlockingExternalSyntheticLambda3

class BookmarksScreenKtExternalSyntheticLambda116(
    private val store: BookmarksStore,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and skipping is allowed, the body is skipped
        // through skipToGroupEnd.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val text = stringResource(R.string.open_all_warning_confirm, composer)
            val changedInstance = composer.changedInstance(store)
            var onClick = composer.rememberedValue()
            // A new handler is built only when the store instance changes or nothing has been
            // remembered yet, so a stable store keeps the same onClick.
            if (changedInstance || onClick == Composer.Empty) {
                onClick = LnaBlockingExternalSyntheticLambda3(store, 1.toByte())
                composer.updateRememberedValue(onClick)
            }
            TextButton(text, onClick as () -> Unit, null, false, null, composer, 0, 60)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
