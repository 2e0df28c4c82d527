/*
 * Each invoke builds a new FeatureHolder that links "default-bottom-toolbar" to a
 * DefaultBottomToolbar factory, with FxNimbus.getSdk as its SDK argument.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

class FxNimbusFeaturesLambda3 : Function0<FeatureHolder<DefaultBottomToolbar>> {
    override fun invoke(): org.mozilla.experiments.nimbus.internal.FeatureHolder<DefaultBottomToolbar> {
        return FeatureHolder(
            FxNimbus.getSdk,
            "default-bottom-toolbar",
            { DefaultBottomToolbar(it) }
        )
    }
}
