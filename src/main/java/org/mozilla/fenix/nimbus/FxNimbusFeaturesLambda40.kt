/*
 * Each invoke returns a new FeatureHolder that links "networking-happy-eyeballs" to a factory
 * wrapping its input in NetworkingHappyEyeballs.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

class FxNimbusFeaturesLambda40 : Function0<FeatureHolder<NetworkingHappyEyeballs>> {
    override fun invoke(): org.mozilla.experiments.nimbus.internal.FeatureHolder<NetworkingHappyEyeballs> {
        // Repeated calls produce separate holders.
        return FeatureHolder(
            FxNimbus.getSdk,
            "networking-happy-eyeballs",
            { NetworkingHappyEyeballs(it) }
        )
    }
}
