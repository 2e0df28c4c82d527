/*
 * Each read of fission creates a new FeatureHolder for the "fission" feature, which builds a
 * Fission from the supplied variables.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

/**
 * Return a FeatureHolder object wrapping `fission`.
 */
val FxNimbus.Features.fission: FeatureHolder<Fission>
    get() {
        return FeatureHolder(FxNimbus.getSdk, "fission") {
                variables, _ -> Fission(variables)
        }
    }
