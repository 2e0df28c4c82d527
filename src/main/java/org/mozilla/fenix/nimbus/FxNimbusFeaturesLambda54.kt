package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

/**
 * The factory is passed unevaluated, so this invoke() never builds a
 * RemoteSearchConfigurationFeature itself.
 */
class FxNimbusFeaturesLambda54 : Function0<FeatureHolder<RemoteSearchConfigurationFeature>> {
    override fun invoke(): org.mozilla.experiments.nimbus.internal.FeatureHolder<RemoteSearchConfigurationFeature> {
        return FeatureHolder(
            FxNimbus.getSdk,
            "remote-search-configuration",
            { RemoteSearchConfigurationFeature(it) }
        )
    }
}
