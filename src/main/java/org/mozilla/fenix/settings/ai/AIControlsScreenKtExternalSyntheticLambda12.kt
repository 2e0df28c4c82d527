/*
 * Renders the dialog's dismiss button, a TextButton with the cancel string that calls onDismiss
 * and passes no colors of its own.
 */
package org.mozilla.fenix.settings.ai

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.StringResources_androidKt
import mozilla.components.compose.base.button.TextButtonKt
import org.mozilla.fenix.R

class AIControlsScreenKtExternalSyntheticLambda12(
    val onDismiss: () -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // This uses the same test as the confirm button: when (changed and 3) is 2, the whole
        // group is skipped.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            TextButtonKt.TextButton(
                StringResources_androidKt.stringResource(R.string.ai_controls_block_dialog_cancel, composer),
                onDismiss,
                null,
                false,
                null,
                composer,
                0,
                60,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
