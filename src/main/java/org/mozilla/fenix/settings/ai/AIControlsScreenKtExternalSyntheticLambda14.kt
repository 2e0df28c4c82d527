/*
 * Calls BlockAIDialog again with the captured features and callbacks, deriving its flags from the
 * stored changed value.
 */
package org.mozilla.fenix.settings.ai

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import mozilla.components.concept.ai.controls.AIControllableFeature

class AIControlsScreenKtExternalSyntheticLambda14(
    val features: List<AIControllableFeature>,
    val onConfirm: () -> Unit,
    val onDismiss: () -> Unit,
    changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Stored as a Short, so only the low 16 bits of changed are kept.
     */
    val changed: Short = changed.toShort()

    override fun invoke(
        composer: Composer,
        force: Int,
    ) {
        // Bit 0 is set before the flags are updated; for example, changed = 6 becomes 7.
        val updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed.toInt() or 1)
        AIControlsScreenKt.BlockAIDialog(features, onConfirm, onDismiss, composer, updatedFlags)
    }
}
