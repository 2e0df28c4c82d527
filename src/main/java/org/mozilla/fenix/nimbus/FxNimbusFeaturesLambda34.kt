package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

/**
 * The factory is passed unevaluated, so no LnaBlocking is created inside this invoke().
 */
class FxNimbusFeaturesLambda34 : Function0<FeatureHolder<LnaBlocking>> {
    override fun invoke(): org.mozilla.experiments.nimbus.internal.FeatureHolder<LnaBlocking> {
        return FeatureHolder(
            FxNimbus.getSdk,
            "lna-blocking",
            { LnaBlocking(it) }
        )
    }
}
