/*
 * A shared caption-style label for a tab group's name field.
 */
package org.mozilla.fenix.tabgroups

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import mozilla.components.compose.base.theme.defaultTypography
import org.mozilla.fenix.R

/**
 * The string is resolved at composition, not when this value is created.
 */
internal val nameLabel: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.create_tab_group_name_label),
        style = defaultTypography.caption,
    )
}
