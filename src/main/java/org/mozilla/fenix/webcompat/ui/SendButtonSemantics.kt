/*
 * Provides the semantics block for the send button. It sets a fixed test tag and exposes that tag
 * as a resource id, so UI Automator lookups can find the button.
 */
package org.mozilla.fenix.webcompat.ui

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Tags the send button for tests.
 */
class SendButtonSemantics : (SemanticsPropertyReceiver) -> Unit {

    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Without this flag, the tag is not exposed as a resource id.
        semantics.testTagsAsResourceId = true
        semantics.testTag = "send.broken.site.button"
    }
}
