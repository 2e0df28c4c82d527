package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

/**
 * The id "pqcrypto" is passed verbatim, and PqcryptoFeature wraps the value the holder supplies.
 */
class FxNimbusFeaturesLambda51 : Function0<FeatureHolder<PqcryptoFeature>> {
    override fun invoke(): org.mozilla.experiments.nimbus.internal.FeatureHolder<PqcryptoFeature> {
        return FeatureHolder(
            FxNimbus.getSdk,
            "pqcrypto",
            { PqcryptoFeature(it) }
        )
    }
}
