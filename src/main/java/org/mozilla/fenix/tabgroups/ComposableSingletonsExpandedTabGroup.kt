/*
 * A shared plus icon tinted for use on surface-colored backgrounds.
 */
package org.mozilla.fenix.tabgroups

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import mozilla.components.ui.icons.R as iconsR

/**
 * The tint comes from the current theme at composition, and the null description marks the icon as
 * decorative.
 */
internal val plusIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(iconsR.drawable.mozac_ic_plus_24),
        contentDescription = null,
        tint = MaterialTheme.colorScheme.onSurface,
    )
}
