/*
 * Builds a FeatureHolder that pairs the "homescreen" id with a factory wrapping its input in
 * Homescreen.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

class FxNimbusFeaturesLambda25 : Function0<FeatureHolder<Homescreen>> {
    override fun invoke(): org.mozilla.experiments.nimbus.internal.FeatureHolder<Homescreen> {
        // A new holder is made per call, so none is shared.
        return FeatureHolder(
            FxNimbus.getSdk,
            "homescreen",
            { Homescreen(it) }
        )
    }
}
