/*
 * Draws the extensions entry of the main menu, a button that opens the rest of the menu, and a
 * wrapper that animates content in and out. The entry is one clickable row, with the caller's
 * content placed below it in the same column when it is not collapsed. That content therefore sits
 * outside the clickable row. Colours come from menuItemColor, so a disabled entry dims its icon,
 * title and count together.
 */
package org.mozilla.fenix.components.menu.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import mozilla.components.ui.icons.R.drawable
import org.mozilla.fenix.R
import org.mozilla.fenix.theme.FirefoxTheme

/**
 * The extensions item: title, subtitle, the number of extension items, a dot while an extension is
 * new or updated, and [content] below it while not [isCollapsed].
 *
 * @param isDisabled Shows the item disabled and not clickable.
 */
@Suppress("LongParameterList")
@Composable
fun ExtensionsMenuItem(
    isDisabled: Boolean,
    isNew: Boolean,
    isUpdated: Boolean,
    isCollapsed: Boolean,
    count: Int,
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Only ENABLED or DISABLED is chosen here, so this entry never takes the ACTIVE colour.
    val state = if (isDisabled) MenuItemState.DISABLED else MenuItemState.ENABLED
    Column {
        // clickable comes before padding, so the padded area is part of the touch target; when
        // disabled, taps are ignored.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = !isDisabled, onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(painterResource(drawable.mozac_ic_extension_24), null, tint = menuItemColor(state))
            // weight(1f) gives the text column all the free width and pushes the badge and count
            // to the end of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = title, color = menuItemColor(state))
                // An empty subtitle draws nothing rather than a blank line.
                if (subtitle.isNotEmpty()) {
                    Text(text = subtitle, color = FirefoxTheme.colors.textSecondary)
                }
            }
            // The badge keeps its accent colour even when the entry is disabled.
            if (isNew || isUpdated) {
                Box(
                    modifier = Modifier
                        .testTag(EXTENSIONS_BADGE_TAG)
                        .size(8.dp)
                        .background(FirefoxTheme.colors.iconAccentBlue, CircleShape),
                )
            }
            // A zero or negative count shows no number; a count of 3 shows "3".
            if (count > 0) {
                Text(text = count.toString(), color = menuItemColor(state))
            }
        }
        if (!isCollapsed) {
            content()
        }
    }
}

/**
 * The test tag put on the badge, which lets UI tests find it.
 */
internal const val EXTENSIONS_BADGE_TAG = "menu.extensions.badge"

/**
 * The button that opens the rest of the menu, shown while [isVisible].
 */
@Composable
fun MoreMenuButtonGroup(isVisible: Boolean, onClick: () -> Unit) {
    // When hidden, nothing is composed, so the button takes no space in the menu.
    if (isVisible) {
        MenuItem(
            title = stringResource(R.string.browser_menu_more_settings),
            painter = painterResource(drawable.mozac_ic_ellipsis_horizontal_24),
            onClick = onClick,
        )
    }
}

/**
 * Shows [content] while [isExpanded], sliding it in and out.
 */
@Composable
fun ExpandableMenuItemAnimation(isExpanded: Boolean, content: @Composable () -> Unit) {
    // Toggling isExpanded animates the content in or out instead of switching it instantly.
    AnimatedVisibility(visible = isExpanded) {
        content()
    }
}
