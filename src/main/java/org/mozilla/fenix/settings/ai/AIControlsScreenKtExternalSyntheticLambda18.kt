/*
 * Calls AIControlsList again with every captured value, in the order it takes them: list state,
 * features and blocked flag, then the block, toggle, action and link callbacks.
 */
package org.mozilla.fenix.settings.ai

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import mozilla.components.concept.ai.controls.AIControllableFeature

class AIControlsScreenKtExternalSyntheticLambda18(
    val listState: LazyListState,
    val features: List<AIControllableFeature>,
    val blocked: Boolean,
    val onBlockedChange: (Boolean) -> Unit,
    val onFeatureToggle: (AIControllableFeature, Boolean) -> Unit,
    val onFeatureAction: (AIControllableFeature, Boolean) -> Unit,
    val onLinkClick: () -> Unit,
    changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        force: Int,
    ) {
        // The flags are rebuilt from 1 on every call rather than taken from force.
        val updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1)
        AIControlsScreenKt.AIControlsList(
            listState,
            features,
            blocked,
            onBlockedChange,
            onFeatureToggle,
            onFeatureAction,
            onLinkClick,
            composer,
            updatedFlags,
        )
    }
}
