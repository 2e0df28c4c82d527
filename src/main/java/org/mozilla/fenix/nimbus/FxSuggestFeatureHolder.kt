/*
 * Each read of fxSuggest creates a new FeatureHolder for the "fx-suggest" feature, which builds an
 * FxSuggest from the supplied variables.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

/**
 * Return a FeatureHolder object wrapping `fxSuggest`.
 */
val FxNimbus.Features.fxSuggest: FeatureHolder<FxSuggest>
    get() {
        return FeatureHolder(FxNimbus.getSdk, "fx-suggest") {
                variables, _ -> FxSuggest(variables)
        }
    }
