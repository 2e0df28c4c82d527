/*
 * Each invoke returns a new FeatureHolder that links id "regional-default-shortcuts" to a factory
 * wrapping its input in RegionalDefaultShortcuts.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

class FxNimbusFeaturesLambda53 : Function0<FeatureHolder<RegionalDefaultShortcuts>> {
    override fun invoke(): org.mozilla.experiments.nimbus.internal.FeatureHolder<RegionalDefaultShortcuts> {
        // The factory lambda is only passed, never run here.
        return FeatureHolder(
            FxNimbus.getSdk,
            "regional-default-shortcuts",
            { RegionalDefaultShortcuts(it) }
        )
    }
}
