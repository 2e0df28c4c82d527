/*
 * Each invoke returns a new FeatureHolder that links "default-expanded-toolbar" to a factory
 * wrapping its input in DefaultExpandedToolbar.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

class FxNimbusFeaturesLambda5 : Function0<FeatureHolder<DefaultExpandedToolbar>> {
    override fun invoke(): org.mozilla.experiments.nimbus.internal.FeatureHolder<DefaultExpandedToolbar> {
        // Nothing is cached between calls.
        return FeatureHolder(
            FxNimbus.getSdk,
            "default-expanded-toolbar",
            { DefaultExpandedToolbar(it) }
        )
    }
}
