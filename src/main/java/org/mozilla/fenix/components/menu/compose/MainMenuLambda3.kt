/*
 * Draws the navigation row of the main menu, followed by a divider once scrolled. Nothing is drawn
 * when the menu was opened from Home, is deferred or is in desktop mode.
 */
package org.mozilla.fenix.components.menu.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import org.mozilla.fenix.components.menu.MenuAccessPoint

class MainMenuLambda3(
    private val scrollState: ScrollState,
    private val onForward: () -> Unit,
    private val onRefresh: () -> Unit,
    private val onBookmarks: (Boolean) -> Unit,
    private val onShare: (Boolean) -> Unit,
    private val onAddToHomescreen: (Boolean) -> Unit,
    private val accessPoint: MenuAccessPoint,
    private val shouldDeferMenu: Boolean,
    private val isDesktopMode: Boolean,
    private val isForwardsEnabled: Boolean,
    private val isRefreshEnabled: Boolean,
    private val isAddToHomeScreenVisible: Boolean,
    private val isBookmarkEnabled: Boolean,
    private val isStopEnabled: Boolean,
) {
  @Composable
  operator fun invoke() {
    // The early return skips the divider too, not only the navigation row.
    if (accessPoint == MenuAccessPoint.Home || shouldDeferMenu || isDesktopMode) {
        return
    }
    // Each flag maps to ENABLED when true and DISABLED when false.
    val bookmarkState = if (isBookmarkEnabled) MenuItemState.ENABLED else MenuItemState.DISABLED
    val stopState = if (isStopEnabled) MenuItemState.ENABLED else MenuItemState.DISABLED
    MenuNavigation(
        isForwardsEnabled,
        isRefreshEnabled,
        isAddToHomeScreenVisible,
        onBookmarks,
        onShare,
        onAddToHomescreen,
        onForward,
        onRefresh,
        null,
        bookmarkState,
        stopState,
    )
    // canScrollBackward is true once the scroll position is above 0, so the divider appears only
    // after the menu has scrolled away from its top.
    if (scrollState.canScrollBackward) {
        HorizontalDivider()
    }
  }
}
