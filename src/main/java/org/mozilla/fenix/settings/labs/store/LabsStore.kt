/*
 * Wires LabsState to a reducer inside a Store; dispatching CloseDialog hides the dialog.
 */
package org.mozilla.fenix.settings.labs.store

import mozilla.components.lib.state.Store

/**
 * Holds the Labs settings screen's state.
 */
class LabsStore(
    initialState: LabsState = LabsState(),
) : Store<LabsState, LabsAction>(initialState, ::reduce)

private fun reduce(state: LabsState, action: LabsAction): LabsState = when (action) {
    /**
     * Nothing in this reducer sets the flag to true.
     */
    LabsAction.CloseDialog -> state.copy(isDialogVisible = false)
}
