/*
 * Reusable composable pieces for the delete-group confirmation dialog: a delete icon, a title, a
 * body and a preview with empty callbacks, each resolving its resource when composed.
 */
package org.mozilla.fenix.tabgroups

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import mozilla.components.compose.base.theme.defaultTypography
import org.mozilla.fenix.R
import mozilla.components.ui.icons.R as iconsR

/**
 * With no content description, screen readers treat the icon as decorative.
 */
internal val deleteTabGroupDeleteIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(iconsR.drawable.mozac_ic_delete_24),
        contentDescription = null,
    )
}

/**
 * Unlike the title of the close-last-tab dialog, this title neither fills the width nor is
 * centered.
 */
internal val deleteTabGroupTitleText: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.delete_tab_group_confirmation_dialog_title),
        style = defaultTypography.headline5,
    )
}

internal val deleteTabGroupBodyText: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.delete_tab_group_confirmation_dialog_body),
        style = defaultTypography.body2,
    )
}

// Shows the dialog with no-op callbacks.
internal val deleteTabGroupDialogPreview: @Composable () -> Unit = {
    DeleteTabGroupConfirmationDialog(
        {},
        {},
    )
}
