package mozilla.components.browser.state.action

import mozilla.components.browser.state.state.SessionState
import mozilla.components.lib.state.Action

/**
 * The actions the browser store reduces.
 */
sealed interface BrowserAction : Action {
    /** Opens [tab]. */
    data class AddTabAction(val tab: SessionState) : BrowserAction

    /** Closes the tab with [tabId]. */
    data class RemoveTabAction(val tabId: String) : BrowserAction
}
