package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

/**
 * The factory is passed unevaluated, so this invoke() never builds a
 * RemoteSearchConfiguration itself.
 */
class FxNimbusFeaturesLambda54 : Function0<FeatureHolder<RemoteSearchConfiguration>> {
    override fun invoke(): org.mozilla.experiments.nimbus.internal.FeatureHolder<RemoteSearchConfiguration> {
        return FeatureHolder(
            FxNimbus.getSdk,
            "remote-search-configuration",
            { RemoteSearchConfiguration(it) }
        )
    }
}
