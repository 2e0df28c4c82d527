package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

/**
 * The return type is fixed, so callers need no cast to FeatureHolder<PrivateBrowsingLockFeature>.
 */
class FxNimbusFeaturesLambda52 : Function0<FeatureHolder<PrivateBrowsingLockFeature>> {
    override fun invoke(): org.mozilla.experiments.nimbus.internal.FeatureHolder<PrivateBrowsingLockFeature> {
        return FeatureHolder(
            FxNimbus.getSdk,
            "private-browsing-lock",
            { PrivateBrowsingLockFeature(it) }
        )
    }
}
