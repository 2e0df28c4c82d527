package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

/**
 * The arguments go in order: the SDK, the feature id, then the factory lambda.
 */
class FxNimbusFeaturesLambda28 : Function0<FeatureHolder<IpProtectionFeature>> {
    override fun invoke(): org.mozilla.experiments.nimbus.internal.FeatureHolder<IpProtectionFeature> {
        return FeatureHolder(
            FxNimbus.getSdk,
            "ip-protection",
            { IpProtectionFeature(it) }
        )
    }
}
