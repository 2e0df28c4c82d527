package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

/**
 * The factory is passed unevaluated, so this invoke() never builds a NimbusIsReady itself.
 */
class FxNimbusFeaturesLambda42 : Function0<FeatureHolder<NimbusIsReady>> {
    override fun invoke(): org.mozilla.experiments.nimbus.internal.FeatureHolder<NimbusIsReady> {
        return FeatureHolder(
            FxNimbus.getSdk,
            "nimbus-is-ready",
            { NimbusIsReady(it) }
        )
    }
}
