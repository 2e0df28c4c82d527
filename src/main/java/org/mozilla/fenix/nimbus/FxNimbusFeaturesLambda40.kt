package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

/**
 * Each invoke() reads FxNimbus.getSdk and builds a new holder, and nothing is memoised here.
 */
class FxNimbusFeaturesLambda40 : Function0<FeatureHolder<NetworkingHappyEyeballsFeature>> {
    override fun invoke(): org.mozilla.experiments.nimbus.internal.FeatureHolder<NetworkingHappyEyeballsFeature> {
        return FeatureHolder(
            FxNimbus.getSdk,
            "networking-happy-eyeballs",
            { NetworkingHappyEyeballsFeature(it) }
        )
    }
}
