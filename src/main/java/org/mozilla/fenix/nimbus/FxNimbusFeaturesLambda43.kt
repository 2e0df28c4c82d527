package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

/**
 * The return type is fixed, so callers get FeatureHolder<NimbusValidationFeature> without a cast.
 */
class FxNimbusFeaturesLambda43 : Function0<FeatureHolder<NimbusValidationFeature>> {
    override fun invoke(): org.mozilla.experiments.nimbus.internal.FeatureHolder<NimbusValidationFeature> {
        return FeatureHolder(
            FxNimbus.getSdk,
            "nimbus-validation",
            { NimbusValidationFeature(it) }
        )
    }
}
