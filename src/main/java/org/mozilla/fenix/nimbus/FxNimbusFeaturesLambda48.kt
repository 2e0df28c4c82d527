/*
 * Each invoke returns a new FeatureHolder that links id "pairing-signin-prompt" to a factory
 * wrapping its input in PairingSigninPrompt.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

class FxNimbusFeaturesLambda48 : Function0<FeatureHolder<PairingSigninPrompt>> {
    override fun invoke(): org.mozilla.experiments.nimbus.internal.FeatureHolder<PairingSigninPrompt> {
        // The lambda is handed over uncalled.
        return FeatureHolder(
            FxNimbus.getSdk,
            "pairing-signin-prompt",
            { PairingSigninPrompt(it) }
        )
    }
}
