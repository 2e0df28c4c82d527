/*
 * Adapts onCheckedChange to a (Boolean) -> Unit, passing each new checked value straight through.
 */
package org.mozilla.fenix.settings.ai

class AIControlsScreenKtExternalSyntheticLambda0(
    val onCheckedChange: (Boolean) -> Unit,
    val checked: Boolean,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        onCheckedChange(p1)
    }
}
