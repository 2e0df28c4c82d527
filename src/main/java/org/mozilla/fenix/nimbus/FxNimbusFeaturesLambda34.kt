package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

/**
 * The factory is passed unevaluated, so no LnaBlockingFeature is created inside this invoke().
 */
class FxNimbusFeaturesLambda34 : Function0<FeatureHolder<LnaBlockingFeature>> {
    override fun invoke(): org.mozilla.experiments.nimbus.internal.FeatureHolder<LnaBlockingFeature> {
        return FeatureHolder(
            FxNimbus.getSdk,
            "lna-blocking",
            { LnaBlockingFeature(it) }
        )
    }
}
