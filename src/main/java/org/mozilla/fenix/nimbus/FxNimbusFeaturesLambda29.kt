package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

/**
 * The id "isolated-content-processes" differs from the name IsolatedContentProcesses, so keep both
 * as written.
 */
class FxNimbusFeaturesLambda29 : Function0<FeatureHolder<IsolatedContentProcesses>> {
    override fun invoke(): org.mozilla.experiments.nimbus.internal.FeatureHolder<IsolatedContentProcesses> {
        return FeatureHolder(
            FxNimbus.getSdk,
            "isolated-content-processes",
            { IsolatedContentProcesses(it) }
        )
    }
}
