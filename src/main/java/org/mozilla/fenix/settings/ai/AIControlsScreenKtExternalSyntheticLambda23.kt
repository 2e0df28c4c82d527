/*
 * Calls AIControlsHeader again with the captured blocked state, block callback and link callback.
 */
package org.mozilla.fenix.settings.ai

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt

class AIControlsScreenKtExternalSyntheticLambda23(
    val blocked: Boolean,
    val onBlockedChange: (Boolean) -> Unit,
    val onLinkClick: () -> Unit,
    changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        force: Int,
    ) {
        // The flags are rebuilt from 1 on every call, regardless of force.
        val updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1)
        AIControlsScreenKt.AIControlsHeader(blocked, onBlockedChange, onLinkClick, composer, updatedFlags)
    }
}
