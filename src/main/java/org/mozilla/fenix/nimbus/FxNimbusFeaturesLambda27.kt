package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

/**
 * The return type is fixed to FeatureHolder<InstallationFeature>, so callers need no cast.
 */
class FxNimbusFeaturesLambda27 : Function0<FeatureHolder<InstallationFeature>> {
    override fun invoke(): org.mozilla.experiments.nimbus.internal.FeatureHolder<InstallationFeature> {
        return FeatureHolder(
            FxNimbus.getSdk,
            "installation",
            { InstallationFeature(it) }
        )
    }
}
