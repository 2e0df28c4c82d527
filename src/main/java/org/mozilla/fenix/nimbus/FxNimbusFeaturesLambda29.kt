package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

/**
 * The id "isolated-content-processes" differs from the name IsolatedProcessFeature, so keep both
 * as written.
 */
class FxNimbusFeaturesLambda29 : Function0<FeatureHolder<IsolatedProcessFeature>> {
    override fun invoke(): org.mozilla.experiments.nimbus.internal.FeatureHolder<IsolatedProcessFeature> {
        return FeatureHolder(
            FxNimbus.getSdk,
            "isolated-content-processes",
            { IsolatedProcessFeature(it) }
        )
    }
}
