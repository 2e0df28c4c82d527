package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

/**
 * The id "juno-onboarding" is passed verbatim, and JunoOnboardingFeature wraps the value the
 * holder supplies.
 */
class FxNimbusFeaturesLambda31 : Function0<FeatureHolder<JunoOnboardingFeature>> {
    override fun invoke(): org.mozilla.experiments.nimbus.internal.FeatureHolder<JunoOnboardingFeature> {
        return FeatureHolder(
            FxNimbus.getSdk,
            "juno-onboarding",
            { JunoOnboardingFeature(it) }
        )
    }
}
