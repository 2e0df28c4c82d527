/*
 * Builds a FeatureHolder that pairs id "ip-protection" with a factory wrapping its input in
 * IpProtection.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

class FxNimbusFeaturesLambda28 : Function0<FeatureHolder<IpProtection>> {
    override fun invoke(): org.mozilla.experiments.nimbus.internal.FeatureHolder<IpProtection> {
        // A new holder is made on each call.
        return FeatureHolder(
            FxNimbus.getSdk,
            "ip-protection",
            { IpProtection(it) }
        )
    }
}
