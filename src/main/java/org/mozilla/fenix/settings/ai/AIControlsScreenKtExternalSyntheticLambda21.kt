/*
 * A (Composer, Int) function that calls AIFeaturesHeader with flags computed from 1 each time.
 */
package org.mozilla.fenix.settings.ai

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt

class AIControlsScreenKtExternalSyntheticLambda21 : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        force: Int,
    ) {
        AIControlsScreenKt.AIFeaturesHeader(RecomposeScopeImplKt.updateChangedFlags(1), composer)
    }
}
