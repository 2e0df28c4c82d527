/*
 * Each invoke returns a new FeatureHolder that links id "default-browser-prompt" to a factory
 * wrapping its input in DefaultBrowserPrompt.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

class FxNimbusFeaturesLambda4 : Function0<FeatureHolder<DefaultBrowserPrompt>> {
    override fun invoke(): org.mozilla.experiments.nimbus.internal.FeatureHolder<DefaultBrowserPrompt> {
        // The factory lambda is passed along, not run here.
        return FeatureHolder(
            FxNimbus.getSdk,
            "default-browser-prompt",
            { DefaultBrowserPrompt(it) }
        )
    }
}
