/*
 * Builds three tab group confirmation dialogs on one private AlertDialog helper; they differ only
 * in their icon, title and body. Each caller passes onConfirm and onDismiss. The dialog does not
 * close itself, so the caller must stop composing it after either callback runs.
 */
package org.mozilla.fenix.tabgroups

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.mozilla.fenix.R

/**
 * Asks to delete a tab group with its tabs.
 */
@Composable
fun DeleteTabGroupConfirmationDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    ConfirmationDialog(onConfirm, onDismiss, deleteTabGroupDeleteIcon, deleteTabGroupTitleText, deleteTabGroupBodyText)
}

/**
 * Asks to close the last tab of a group, which deletes the group.
 */
@Composable
fun CloseLastTabAndDeleteTabGroupConfirmationDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    ConfirmationDialog(
        onConfirm,
        onDismiss,
        closeLastTabAndDeleteGroupDeleteIcon,
        closeLastTabAndDeleteGroupTitleText,
        closeLastTabAndDeleteGroupBodyText,
    )
}

/**
 * Asks to ungroup a tab group; its tabs stay open.
 */
@Composable
fun UngroupTabGroupConfirmationDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // A null icon and body leave those slots empty, so only the title and the buttons show.
    ConfirmationDialog(onConfirm, onDismiss, null, ungroupTabGroupTitleText, null)
}

@Composable
private fun ConfirmationDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    icon: (@Composable () -> Unit)?,
    title: @Composable () -> Unit,
    text: (@Composable () -> Unit)?,
) {
    // Back presses and taps outside call onDismiss, the same as Cancel; both buttons carry the
    // same labels in every variant.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) { Text(stringResource(R.string.tab_group_confirmation_dialog_confirm)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.tab_group_confirmation_dialog_cancel)) }
        },
        icon = icon,
        title = title,
        text = text,
    )
}
