/*
 * Keeps BrowserState in a Store whose reducer handles the tab actions by returning new copies of
 * the state.
 */
package mozilla.components.browser.state.store

import mozilla.components.browser.state.action.BrowserAction
import mozilla.components.browser.state.state.BrowserState
import mozilla.components.lib.state.Store

/**
 * Holds the browser's state.
 */
class BrowserStore(
    initialState: BrowserState = BrowserState(),
) : Store<BrowserState, BrowserAction>(initialState, ::reduce)

/**
 * Add appends to the end; remove drops every tab with that id, and an unknown id leaves the tabs
 * as they were. The when is exhaustive, so a new BrowserAction needs a branch here.
 */
private fun reduce(state: BrowserState, action: BrowserAction): BrowserState = when (action) {
    is BrowserAction.AddTabAction -> state.copy(tabs = state.tabs + action.tab)
    is BrowserAction.RemoveTabAction -> state.copy(tabs = state.tabs.filterNot { it.id == action.tabId })
}
