package org.mozilla.fenix.compose.list

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected

/**
 * Semantics block that marks the node as a switch with the given selection state.
 */
class SelectedRoleSemantics(
    val selected: Boolean,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.selected = selected
        // Role.Switch makes accessibility services present the node as a switch, using selected as
        // its state.
        receiver.role = Role.Switch
    }
}
