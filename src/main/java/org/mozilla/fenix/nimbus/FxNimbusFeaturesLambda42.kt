package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

/**
 * The factory is passed unevaluated, so this invoke() never builds a NimbusIsReadyFeature itself.
 */
class FxNimbusFeaturesLambda42 : Function0<FeatureHolder<NimbusIsReadyFeature>> {
    override fun invoke(): org.mozilla.experiments.nimbus.internal.FeatureHolder<NimbusIsReadyFeature> {
        return FeatureHolder(
            FxNimbus.getSdk,
            "nimbus-is-ready",
            { NimbusIsReadyFeature(it) }
        )
    }
}
