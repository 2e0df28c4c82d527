/*
 * Returns a key for an item, choosing which field to read by classId.
 */
package org.mozilla.fenix.settings.ai

import mozilla.components.browser.state.state.BrowserState
import mozilla.components.concept.ai.controls.AIControllableFeature

class AIControlsScreenKtExternalSyntheticLambda20(
    val classId: Byte,
) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        // Any nonzero classId treats item as a BrowserState and returns translationEngine. A
        // classId of 0 casts to AIControllableFeature and returns its id, and an item of the other
        // type throws ClassCastException.
        if (classId.toInt() != 0) {
            return (item as BrowserState).translationEngine
        }
        return (item as AIControllableFeature).id
    }
}
