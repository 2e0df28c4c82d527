package org.mozilla.fenix.tabstray.redux.action

import mozilla.components.lib.state.Action

/**
 * The actions the tabs tray store reduces.
 */
sealed interface TabsTrayAction : Action {
    /** The dialog offering to close tabs automatically was shown. */
    data object TabAutoCloseDialogShown : TabsTrayAction
}
