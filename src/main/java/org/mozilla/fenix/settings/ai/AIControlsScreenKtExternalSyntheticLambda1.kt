/*
 * Wraps BlockAIEnhancementsToggle as a (Composer, Int) function that calls it again with the
 * captured callback and checked state.
 */
package org.mozilla.fenix.settings.ai

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt

class AIControlsScreenKtExternalSyntheticLambda1(
    changed: Int,
    val onCheckedChange: (Boolean) -> Unit,
    val checked: Boolean,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        force: Int,
    ) {
        // Changed flags are computed from the constant 1 on every call, whatever force holds.
        AIControlsScreenKt.BlockAIEnhancementsToggle(
            RecomposeScopeImplKt.updateChangedFlags(1),
            composer,
            onCheckedChange,
            checked,
        )
    }
}
