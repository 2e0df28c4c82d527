/*
 * Adapts a no-argument action to a (String) -> Unit, discarding the string it receives.
 */
package org.mozilla.fenix.settings.ai

class AIControlsScreenKtExternalSyntheticLambda2(
    val action: () -> Unit,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        action()
    }
}
