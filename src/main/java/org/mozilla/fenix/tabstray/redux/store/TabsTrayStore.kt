/*
 * Wires TabsTrayState to a reducer in a Store; dispatching TabAutoCloseDialogShown records that
 * the auto-close dialog appeared.
 */
package org.mozilla.fenix.tabstray.redux.store

import mozilla.components.lib.state.Store
import org.mozilla.fenix.tabstray.redux.action.TabsTrayAction
import org.mozilla.fenix.tabstray.redux.state.TabsTrayState

/**
 * Holds the tabs tray's state.
 */
class TabsTrayStore(
    initialState: TabsTrayState = TabsTrayState(),
) : Store<TabsTrayState, TabsTrayAction>(initialState, ::reduce)

private fun reduce(state: TabsTrayState, action: TabsTrayAction): TabsTrayState = when (action) {
    /**
     * Nothing here resets the flag, so once it is true it stays true for this store.
     */
    TabsTrayAction.TabAutoCloseDialogShown -> state.copy(autoCloseDialogShown = true)
}
