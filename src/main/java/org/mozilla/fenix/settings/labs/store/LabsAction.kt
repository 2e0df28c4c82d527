/*
 * Defines the only action the Labs store accepts: closing its dialog.
 */
package org.mozilla.fenix.settings.labs.store

import mozilla.components.lib.state.Action

/**
 * The actions the Labs store reduces.
 */
sealed interface LabsAction : Action {
    data object CloseDialog : LabsAction
}
