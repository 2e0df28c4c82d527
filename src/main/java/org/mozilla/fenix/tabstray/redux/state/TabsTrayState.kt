package org.mozilla.fenix.tabstray.redux.state

import mozilla.components.lib.state.State

/**
 * The state of the tabs tray.
 *
 * @property autoCloseDialogShown Whether the dialog offering to close tabs automatically was shown.
 */
data class TabsTrayState(
    val autoCloseDialogShown: Boolean = false,
) : State
