package org.mozilla.fenix.settings.ai

import mozilla.components.concept.ai.controls.AIControllableFeature

/**
 * Binds one feature and its current enabled state to onFeatureToggle for that row's switch.
 */
class AIControlsScreenKtExternalSyntheticLambda24(
    val onFeatureToggle: (AIControllableFeature, Boolean) -> Unit,
    val feature: AIControllableFeature,
    val enabled: Boolean,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // Flips the captured state rather than using the new toggle value.
        onFeatureToggle(feature, !enabled)
    }
}
