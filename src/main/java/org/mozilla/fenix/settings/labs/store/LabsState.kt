package org.mozilla.fenix.settings.labs.store

import mozilla.components.lib.state.State

/**
 * What the Labs settings screen shows.
 *
 * @property isDialogVisible Whether its dialog is open.
 */
data class LabsState(val isDialogVisible: Boolean = false) : State
