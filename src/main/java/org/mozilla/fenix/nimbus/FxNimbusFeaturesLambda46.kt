package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

/**
 * Each invoke() returns a new holder, and FxNimbus.getSdk is read at call time.
 */
class FxNimbusFeaturesLambda46 : Function0<FeatureHolder<OnboardingFeature>> {
    override fun invoke(): org.mozilla.experiments.nimbus.internal.FeatureHolder<OnboardingFeature> {
        return FeatureHolder(
            FxNimbus.getSdk,
            "onboarding",
            { OnboardingFeature(it) }
        )
    }
}
