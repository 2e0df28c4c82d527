/*
 * Reusable composable pieces for the dialog that closes a group's last tab and deletes the group:
 * a delete icon, a centered title, a body and a preview with empty callbacks. Each value is built
 * once, and its resources are resolved when it is composed.
 */
package org.mozilla.fenix.tabgroups

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import mozilla.components.compose.base.theme.defaultTypography
import org.mozilla.fenix.R
import mozilla.components.ui.icons.R as iconsR

/**
 * A null content description marks the icon as decorative, so screen readers skip it.
 */
internal val closeLastTabAndDeleteGroupDeleteIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(iconsR.drawable.mozac_ic_delete_24),
        contentDescription = null,
    )
}

/**
 * Filling the width lets the center alignment span the whole row rather than only the text's own
 * width.
 */
internal val closeLastTabAndDeleteGroupTitleText: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.close_tab_and_delete_group_confirmation_dialog_title),
        modifier = Modifier
            .fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = defaultTypography.headline5,
    )
}

/**
 * Unlike the title, the body keeps its default start alignment and natural width.
 */
internal val closeLastTabAndDeleteGroupBodyText: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.close_tab_and_delete_group_confirmation_dialog_body),
        style = defaultTypography.body2,
    )
}

// Shows the dialog with no-op callbacks.
internal val closeLastTabAndDeleteGroupDialogPreview: @Composable () -> Unit = {
    CloseLastTabAndDeleteTabGroupConfirmationDialog(
        {},
        {},
    )
}
