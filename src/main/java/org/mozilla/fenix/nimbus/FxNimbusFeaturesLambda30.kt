/*
 * Builds a FeatureHolder that pairs id "javascript" with a factory wrapping its input in
 * Javascript, afresh on every call.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

class FxNimbusFeaturesLambda30 : Function0<FeatureHolder<Javascript>> {
    override fun invoke(): org.mozilla.experiments.nimbus.internal.FeatureHolder<Javascript> {
        return FeatureHolder(
            FxNimbus.getSdk,
            "javascript",
            { Javascript(it) }
        )
    }
}
