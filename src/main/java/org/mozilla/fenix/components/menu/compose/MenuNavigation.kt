/*
 * Draws the main menu's top row of icon buttons, spread across the full width. Each button is an
 * icon with a content description and responds to both tap and long press. Its callback receives
 * false for a tap and true for a long press. Forward, refresh and stop take plain callbacks, which
 * are wrapped here so that the flag is dropped. Each button's MenuItemState decides whether it is
 * enabled and also picks its tint.
 */
package org.mozilla.fenix.components.menu.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import mozilla.components.ui.icons.R.drawable
import org.mozilla.fenix.R

/**
 * The menu's row of page buttons: forward, refresh or stop, bookmarks, share and add to home
 * screen. The bookmarks, share and add-to-home-screen callbacks get whether the button was
 * long-pressed.
 *
 * @param onStop Called by the stop button, shown in place of refresh while it is given.
 */
@Suppress("LongParameterList")
@Composable
fun MenuNavigation(
    isForwardEnabled: Boolean,
    isRefreshEnabled: Boolean,
    isAddToHomeScreenVisible: Boolean,
    onBookmarksClick: (Boolean) -> Unit,
    onShareClick: (Boolean) -> Unit,
    onAddToHomeScreenClick: (Boolean) -> Unit,
    onForwardClick: () -> Unit,
    onRefreshClick: () -> Unit,
    onStopClick: (() -> Unit)?,
    bookmarkState: MenuItemState,
    stopState: MenuItemState,
) {
    // SpaceBetween puts the first and last buttons at the edges and spaces the rest evenly, so
    // hiding add-to-home-screen spreads the remaining four.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // The tap-or-long-press flag is ignored; both gestures call onForwardClick.
        NavigationButton(
            painterResource(drawable.mozac_ic_forward_24),
            stringResource(R.string.browser_menu_forward),
            if (isForwardEnabled) MenuItemState.ENABLED else MenuItemState.DISABLED,
            { onForwardClick() },
        )
        // A non-null onStopClick alone chooses stop. isRefreshEnabled then has no effect, and
        // stopState decides whether stop is enabled.
        if (onStopClick != null) {
            NavigationButton(
                painterResource(drawable.mozac_ic_cross_24),
                stringResource(R.string.browser_menu_stop),
                stopState,
                { onStopClick() },
            )
        } else {
            NavigationButton(
                painterResource(drawable.mozac_ic_arrow_clockwise_24),
                stringResource(R.string.browser_menu_refresh),
                if (isRefreshEnabled) MenuItemState.ENABLED else MenuItemState.DISABLED,
                { onRefreshClick() },
            )
        }
        // bookmarkState is used as given; for example, ACTIVE tints the icon with the accent
        // colour.
        NavigationButton(
            painterResource(drawable.mozac_ic_bookmark_24),
            stringResource(R.string.browser_menu_bookmarks),
            bookmarkState,
            onBookmarksClick,
        )
        // Share is always enabled.
        NavigationButton(
            painterResource(drawable.mozac_ic_share_android_24),
            stringResource(R.string.browser_menu_share),
            MenuItemState.ENABLED,
            onShareClick,
        )
        if (isAddToHomeScreenVisible) {
            NavigationButton(
                painterResource(drawable.mozac_ic_add_to_homescreen_24),
                stringResource(R.string.browser_menu_add_to_homescreen),
                MenuItemState.ENABLED,
                onAddToHomeScreenClick,
            )
        }
    }
}

/**
 * The opt-in covers combinedClickable, which the foundation library marks as experimental.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun NavigationButton(
    painter: Painter,
    description: String,
    state: MenuItemState,
    onClick: (Boolean) -> Unit,
) {
    // A DISABLED state turns off both tap and long press. Padding comes after the clickable, so
    // the 12dp around the icon is part of the touch target.
    Icon(
        painter = painter,
        contentDescription = description,
        tint = menuItemColor(state),
        modifier = Modifier
            .combinedClickable(
                enabled = state != MenuItemState.DISABLED,
                onLongClick = { onClick(true) },
                onClick = { onClick(false) },
            )
            .padding(12.dp),
    )
}
