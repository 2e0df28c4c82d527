/*
 * Calls ScrollToItemEffect again with the captured target id, feature list and list state, shaped
 * as a (Composer, Int) function.
 */
package org.mozilla.fenix.settings.ai

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import mozilla.components.concept.ai.controls.AIControllableFeature

class AIControlsScreenKtExternalSyntheticLambda16(
    val targetId: String?,
    val features: List<AIControllableFeature>,
    val listState: LazyListState,
    changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        force: Int,
    ) {
        // The flags are computed from 1 on each call, independent of force and of the changed
        // value given at construction.
        val updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1)
        AIControlsScreenKt.ScrollToItemEffect(targetId, features, listState, composer, updatedFlags)
    }
}
