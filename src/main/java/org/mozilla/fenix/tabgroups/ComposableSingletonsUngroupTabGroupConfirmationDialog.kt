/*
 * Reusable composable pieces for the ungroup confirmation dialog: a centered, full-width title and
 * a preview of UngroupTabGroupConfirmationDialog with two empty callbacks.
 */
package org.mozilla.fenix.tabgroups

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import mozilla.components.compose.base.theme.defaultTypography
import org.mozilla.fenix.R

/**
 * Filling the width lets the center alignment span the available width instead of only the text's
 * own width.
 */
internal val ungroupTabGroupTitleText: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.ungroup_tab_group_confirmation_dialog_title),
        modifier = Modifier
            .fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = defaultTypography.headline5,
    )
}

// Shows the dialog with no-op callbacks.
internal val ungroupTabGroupDialogPreview: @Composable () -> Unit = {
    UngroupTabGroupConfirmationDialog(
        {},
        {},
    )
}
