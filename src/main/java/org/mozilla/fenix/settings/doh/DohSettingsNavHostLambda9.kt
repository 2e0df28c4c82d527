/*
 * Sets Compose semantics on the receiver, picked by classId; only classId 1 does anything, and
 * every other id leaves the semantics untouched.
 */
package org.mozilla.fenix.settings.doh

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import org.mozilla.fenix.components.menu.compose.MenuItemState

/**
 * Semantics blocks picked by [classId]. 1: a menu item whose [MenuItemState] is on or off, read out
 * as a toggle that is on while the item is active.
 */
class DohSettingsNavHostLambda9(
    private val value: Any?,
    private val classId: Int,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        if (classId == 1) {
            // Compares value to ACTIVE by equality, so ACTIVE reads as On and null or any other
            // value reads as Off.
            receiver.toggleableState = ToggleableState(value == MenuItemState.ACTIVE)
        }
    }
}
