/*
 * Checks that the web compat reporter's callback objects turn each user action into the matching
 * WebCompatReporterAction, carrying the value they were called with. A real store with a recording
 * middleware collects every dispatched action in order before passing it on. The test can
 * therefore check both the list of actions and the state the reducers produce. A second test
 * applies the send button's semantics block to an empty configuration and reads the test tag it
 * sets.
 */
package org.mozilla.fenix.webcompat.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.mozilla.fenix.webcompat.store.WebCompatReporterAction
import org.mozilla.fenix.webcompat.store.WebCompatReporterState
import org.mozilla.fenix.webcompat.store.WebCompatReporterState.BrokenSiteReason
import org.mozilla.fenix.webcompat.store.WebCompatReporterStore

class WebCompatReporterCallbacksTest {

    private val dispatched = mutableListOf<WebCompatReporterAction>()
    /**
     * The middleware records the action and then calls `next`, so the reducers still run and the
     * state assertions below hold. Without `next(action)` the state would stay at its initial
     * value.
     */
    private val store = WebCompatReporterStore(
        WebCompatReporterState(tabUrl = "https://example.com"),
        listOf({ _, next, action ->
            dispatched += action
            next(action)
        }),
    )
    private val onAction: (WebCompatReporterAction) -> Unit = { store.dispatch(it) }

    @Test
    fun `the callbacks dispatch their actions with the value they were given`() {
        EditUrlClickedCallback(onAction)()
        WebCompatReporterLambda7(onAction)("https://example.com/page")
        ReasonChangedCallback(onAction)(BrokenSiteReason.Media)
        // This wraps a ReasonChangedCallback with a fixed reason. Invoking it with no argument
        // dispatches ReasonChanged(Slow), which replaces the earlier Media, so the final reason is
        // Slow.
        WebCompatReporterLambda37(ReasonChangedCallback(onAction), BrokenSiteReason.Slow)()
        WebCompatReporterLambda28(onAction, 0)("The video does not play")
        WebCompatReporterLambda29(onAction)(true)
        val preview = mutableStateOf(false)
        // Per the expected list, this sets `preview` to true and dispatches OpenPreviewClicked.
        // The next callback only resets `preview` to false and dispatches nothing.
        WebCompatReporterLambda6(store, preview)()
        assertTrue(preview.value)
        WebCompatReporterLambda4(preview)()
        assertFalse(preview.value)
        WebCompatReporterLambda13(onAction, 0)()
        WebCompatReporterLambda11(store, 0)()

        assertEquals(
            listOf(
                WebCompatReporterAction.EditUrlClicked,
                WebCompatReporterAction.EditUrlChanged("https://example.com/page"),
                WebCompatReporterAction.ReasonChanged(BrokenSiteReason.Media),
                WebCompatReporterAction.ReasonChanged(BrokenSiteReason.Slow),
                WebCompatReporterAction.ProblemDescriptionChanged("The video does not play"),
                WebCompatReporterAction.IncludeEtpBlockedUrlsChanged(true),
                WebCompatReporterAction.OpenPreviewClicked,
                WebCompatReporterAction.SendReportClicked,
                WebCompatReporterAction.CancelClicked,
            ),
            dispatched,
        )
        // The edit goes into `editedUrl` while `enteredUrl` keeps the initial tab url. The dialog
        // flag set by EditUrlClicked is expected to survive the later CancelClicked.
        with(store.state) {
            assertEquals(BrokenSiteReason.Slow, reason)
            assertEquals("The video does not play", problemDescription)
            assertTrue(includeEtpBlockedUrls)
            assertTrue(isEditUrlDialogVisible)
            assertEquals("https://example.com/page", editedUrl)
            assertEquals("https://example.com", enteredUrl)
        }
    }

    @Test
    fun `the send button is found by its tag`() {
        val semantics = SemanticsConfiguration()
        // SendButtonSemantics() returns a function over a SemanticsConfiguration, and applying it
        // must set the test tag.
        SendButtonSemantics()(semantics)
        assertEquals("send.broken.site.button", semantics[SemanticsProperties.TestTag])
    }
}
