package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

/**
 * This id is camelCase, unlike the hyphenated ids beside it, so pass it verbatim.
 */
class FxNimbusFeaturesLambda41 : Function0<FeatureHolder<NetworkingBannedPortsFeature>> {
    override fun invoke(): org.mozilla.experiments.nimbus.internal.FeatureHolder<NetworkingBannedPortsFeature> {
        return FeatureHolder(
            FxNimbus.getSdk,
            "networkingBannedPorts",
            { NetworkingBannedPortsFeature(it) }
        )
    }
}
