package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

/**
 * The id "pqcrypto" is passed verbatim, and Pqcrypto wraps the value the holder supplies.
 */
class FxNimbusFeaturesLambda51 : Function0<FeatureHolder<Pqcrypto>> {
    override fun invoke(): org.mozilla.experiments.nimbus.internal.FeatureHolder<Pqcrypto> {
        return FeatureHolder(
            FxNimbus.getSdk,
            "pqcrypto",
            { Pqcrypto(it) }
        )
    }
}
