/*
 * A one-argument function that, chosen by classId, either makes a semantics receiver expose test
 * tags as resource IDs or reads showExtensionsProcessDisabledPrompt from a BrowserState.
 */
package org.mozilla.fenix.bookmarks

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import mozilla.components.browser.state.state.BrowserState

class BookmarksScreenKtExternalSyntheticLambda128(
    private val classId: Byte,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        // Every classId other than 0 takes the BrowserState branch and casts o.
        when (classId.toInt()) {
            0 -> {
                val receiver = o as SemanticsPropertyReceiver
                receiver.testTagsAsResourceId = true
                return Unit
            }
            else -> return (o as BrowserState).showExtensionsProcessDisabledPrompt
        }
    }
}
