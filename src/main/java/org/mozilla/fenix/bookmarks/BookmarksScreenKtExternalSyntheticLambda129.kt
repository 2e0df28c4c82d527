/*
 * A one-argument function that, chosen by classId, either puts a fixed test tag on the
 * edit-bookmark title field's semantics or returns the extensions of a BrowserState.
 */
package org.mozilla.fenix.bookmarks

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import mozilla.components.browser.state.state.BrowserState

class BookmarksScreenKtExternalSyntheticLambda129(
    private val classId: Byte,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        // Every classId other than 0 casts o to BrowserState.
        when (classId.toInt()) {
            0 -> {
                val receiver = o as SemanticsPropertyReceiver
                // UI tests can locate the title text field by this fixed tag.
                receiver.testTag = "edit.bookmark.item.title.text.field"
                return Unit
            }
            else -> return (o as BrowserState).extensions
        }
    }
}
