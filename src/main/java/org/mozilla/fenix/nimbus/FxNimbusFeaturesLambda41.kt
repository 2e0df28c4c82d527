/*
 * Each invoke returns a new FeatureHolder that links id "networkingBannedPorts" to a
 * NetworkingBannedPorts factory.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

class FxNimbusFeaturesLambda41 : Function0<FeatureHolder<NetworkingBannedPorts>> {
    override fun invoke(): org.mozilla.experiments.nimbus.internal.FeatureHolder<NetworkingBannedPorts> {
        // Unlike the kebab-case ids in these files, this id is camelCase; keep it verbatim.
        return FeatureHolder(
            FxNimbus.getSdk,
            "networkingBannedPorts",
            { NetworkingBannedPorts(it) }
        )
    }
}
