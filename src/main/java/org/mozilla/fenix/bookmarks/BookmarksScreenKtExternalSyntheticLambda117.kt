/*
 * Composes the cancel button of the open-all-tabs warning: a TextButton with the cancel string,
 * whose store-bound click handler is kept in the composer's remembered slot.
 */
package org.mozilla.fenix.bookmarks

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import mozilla.components.compose.base.button.TextButton
import org.mozilla.fenix.R
import org.mozilla.fenix.nimbus.IpProtectionExternalSyntheticLambda5

class BookmarksScreenKtExternalSyntheticLambda117(
    private val store: BookmarksStore,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped when the caller's flags allow it, that is, when the low two bits
        // equal 2.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val text = stringResource(R.string.open_all_warning_cancel, composer)
            val changedInstance = composer.changedInstance(store)
            var onClick = composer.rememberedValue()
            // The handler is rebuilt only on a new store instance or an empty slot, so
            // recompositions with the same store reuse the remembered lambda.
            if (changedInstance || onClick == Composer.Empty) {
                onClick = IpProtectionExternalSyntheticLambda5(store, 2.toByte())
                composer.updateRememberedValue(onClick)
            }
            TextButton(text, onClick as () -> Unit, null, false, null, composer, 0, 60)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
