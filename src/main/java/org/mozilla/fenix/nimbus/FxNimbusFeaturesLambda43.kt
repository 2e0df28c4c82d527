package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

/**
 * The return type is fixed, so callers get FeatureHolder<NimbusValidation> without a cast.
 */
class FxNimbusFeaturesLambda43 : Function0<FeatureHolder<NimbusValidation>> {
    override fun invoke(): org.mozilla.experiments.nimbus.internal.FeatureHolder<NimbusValidation> {
        return FeatureHolder(
            FxNimbus.getSdk,
            "nimbus-validation",
            { NimbusValidation(it) }
        )
    }
}
