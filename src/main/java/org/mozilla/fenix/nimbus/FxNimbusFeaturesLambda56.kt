/*
 * Each invoke returns a new FeatureHolder that links id "remote-tab-management" to a factory
 * wrapping its input in RemoteTabManagement.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

class FxNimbusFeaturesLambda56 : Function0<FeatureHolder<RemoteTabManagement>> {
    override fun invoke(): org.mozilla.experiments.nimbus.internal.FeatureHolder<RemoteTabManagement> {
        // Repeated calls yield distinct holders.
        return FeatureHolder(
            FxNimbus.getSdk,
            "remote-tab-management",
            { RemoteTabManagement(it) }
        )
    }
}
