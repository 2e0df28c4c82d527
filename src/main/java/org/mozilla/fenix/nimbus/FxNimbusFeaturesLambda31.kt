package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

/**
 * The id "juno-onboarding" is passed verbatim, and JunoOnboarding wraps the value the
 * holder supplies.
 */
class FxNimbusFeaturesLambda31 : Function0<FeatureHolder<JunoOnboarding>> {
    override fun invoke(): org.mozilla.experiments.nimbus.internal.FeatureHolder<JunoOnboarding> {
        return FeatureHolder(
            FxNimbus.getSdk,
            "juno-onboarding",
            { JunoOnboarding(it) }
        )
    }
}
