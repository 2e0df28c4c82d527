/*
 * Fills a LazyListScope for the AI controls list with a header item, a fixed second item, then one
 * item per feature. The header item wraps AIControlsScreenKtExternalSyntheticLambda19, so it
 * receives the blocked state and the block and link callbacks. Each feature item receives the
 * toggle and action callbacks. With an empty features list, items is called with size 0 and only
 * the first two entries are added.
 */
package org.mozilla.fenix.settings.ai

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import mozilla.components.concept.ai.controls.AIControllableFeature

class AIControlsScreenKtExternalSyntheticLambda17(
    val features: List<AIControllableFeature>,
    val blocked: Boolean,
    val onBlockedChange: (Boolean) -> Unit,
    val onLinkClick: () -> Unit,
    val onFeatureToggle: (AIControllableFeature, Boolean) -> Unit,
    val onFeatureAction: (AIControllableFeature, Boolean) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        val header = AIControlsScreenKtExternalSyntheticLambda19(blocked, onBlockedChange, onLinkClick)
        LazyListScope.`item$default`(scope, null, null, ComposableLambdaImpl(1149848578, true, header), 3)
        LazyListScope.`item$default`(
            scope,
            null,
            null,
            `ComposableSingletons$AIControlsScreenKt`.`lambda$1241706809`,
            3,
        )
        // Classifier 0 selects the branch of AIControlsScreenKtExternalSyntheticLambda20 that
        // returns the feature's id. It is handed, together with the list, to keyFactory.
        val featureKey = AIControlsScreenKtExternalSyntheticLambda20(0.toByte())
        val list = features
        val size = list.size
        val keyFactory = `AIControlsScreenKt$AIControlsList$lambda$0$0$$inlined$items$default$2`(featureKey, list)
        val contentTypeFactory = `AIControlsScreenKt$AIControlsList$lambda$0$0$$inlined$items$default$3`(list)
        val itemContent = `AIControlsScreenKt$AIControlsList$lambda$0$0$$inlined$items$default$4`(
            list,
            onFeatureToggle,
            onFeatureAction,
        )
        // The count, key factory, content-type factory and item content all come from the same
        // captured list, read once here.
        scope.items(size, keyFactory, contentTypeFactory, ComposableLambdaImpl(802480018, true, itemContent))
    }
}
