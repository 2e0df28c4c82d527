package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

/**
 * The return type is fixed, so callers need no cast to FeatureHolder<PrivateBrowsingLock>.
 */
class FxNimbusFeaturesLambda52 : Function0<FeatureHolder<PrivateBrowsingLock>> {
    override fun invoke(): org.mozilla.experiments.nimbus.internal.FeatureHolder<PrivateBrowsingLock> {
        return FeatureHolder(
            FxNimbus.getSdk,
            "private-browsing-lock",
            { PrivateBrowsingLock(it) }
        )
    }
}
