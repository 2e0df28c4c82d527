/*
 * Builds a FeatureHolder that pairs the "onboarding" id with a factory wrapping its input in
 * Onboarding, anew per call.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

class FxNimbusFeaturesLambda46 : Function0<FeatureHolder<Onboarding>> {
    override fun invoke(): org.mozilla.experiments.nimbus.internal.FeatureHolder<Onboarding> {
        return FeatureHolder(
            FxNimbus.getSdk,
            "onboarding",
            { Onboarding(it) }
        )
    }
}
