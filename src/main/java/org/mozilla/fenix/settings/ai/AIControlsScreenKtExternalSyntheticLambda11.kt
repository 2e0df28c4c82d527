/*
 * Renders the dialog's confirm button: a TextButton labelled with the block string that calls
 * onConfirm and is tinted with the error color of the current Material color scheme.
 */
package org.mozilla.fenix.settings.ai

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.StringResources_androidKt
import mozilla.components.compose.base.button.TextButtonKt
import org.mozilla.fenix.R

class AIControlsScreenKtExternalSyntheticLambda11(
    val onConfirm: () -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The body runs unless (changed and 3) equals 2. For example, changed = 6 gives 2 and the
        // group is skipped through skipToGroupEnd, while changed = 0 gives 0 and the button is
        // emitted.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val text = StringResources_androidKt.stringResource(R.string.ai_controls_block_dialog_block, composer)
            ButtonDefaults.TextButtonContentPadding
            val colors = ButtonDefaults.textButtonColors_ro_MJ88(
                composer.consume(ColorSchemeKt.LocalColorScheme).error,
                composer,
            )
            TextButtonKt.TextButton(text, onConfirm, null, false, colors, composer, 0, 44)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
