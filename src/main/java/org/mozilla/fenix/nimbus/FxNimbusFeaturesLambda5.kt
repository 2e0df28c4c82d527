package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

/**
 * Each call builds a fresh holder, so keep the result if one shared instance is needed.
 */
class FxNimbusFeaturesLambda5 : Function0<FeatureHolder<DefaultExpandedToolbarFeature>> {
    override fun invoke(): org.mozilla.experiments.nimbus.internal.FeatureHolder<DefaultExpandedToolbarFeature> {
        return FeatureHolder(
            FxNimbus.getSdk,
            "default-expanded-toolbar",
            { DefaultExpandedToolbarFeature(it) }
        )
    }
}
