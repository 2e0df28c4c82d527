package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

/**
 * The return type is fixed to FeatureHolder<Installation>, so callers need no cast.
 */
class FxNimbusFeaturesLambda27 : Function0<FeatureHolder<Installation>> {
    override fun invoke(): org.mozilla.experiments.nimbus.internal.FeatureHolder<Installation> {
        return FeatureHolder(
            FxNimbus.getSdk,
            "installation",
            { Installation(it) }
        )
    }
}
