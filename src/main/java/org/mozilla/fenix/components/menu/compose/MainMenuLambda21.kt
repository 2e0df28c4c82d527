/*
 * Emits the page-action items of the main menu in a fixed order: a bookmark item, find in page,
 * the desktop site toggle, the extensions item, the more-menu button group while collapsed, and
 * the expandable section. Every value comes from constructor fields, so invoke only turns them
 * into UI and routes clicks to the stored callbacks. The one remembered value is the semantics
 * block, keyed on the desktop site state.
 */
package org.mozilla.fenix.components.menu.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import mozilla.components.ui.icons.R.drawable
import org.mozilla.fenix.R
import org.mozilla.fenix.settings.doh.DohSettingsNavHostLambda9

class MainMenuLambda21(
    private val desktopSiteOn: Boolean,
    private val isDesktopSiteDisabled: Boolean,
    private val isBookmarked: Boolean,
    private val onEditBookmark: () -> Unit,
    private val onBookmarkThisPage: () -> Unit,
    private val onFindInPage: () -> Unit,
    private val onDesktopSite: () -> Unit,
    private val isExtensionsNew: Boolean,
    private val isExtensionsUpdated: Boolean,
    private val isExtensionsCollapsed: Boolean,
    private val extensionsCount: Int,
    private val extensionsTitle: String,
    private val extensionsSubtitle: String,
    private val onExtensionsClick: () -> Unit,
    private val extensionsContent: @Composable (() -> Unit),
    private val isExpanded: Boolean,
    private val isMoreMenuVisible: Boolean,
    private val onMoreMenuClick: () -> Unit,
    private val expandableContent: @Composable (() -> Unit),
) {
  @Composable
  operator fun invoke() {
    // A disabled desktop site item wins over its on/off state.
    val state = if (isDesktopSiteDisabled) {
        MenuItemState.DISABLED
    } else if (desktopSiteOn) {
        MenuItemState.ACTIVE
    } else {
        MenuItemState.ENABLED
    }

    // The description follows desktopSiteOn alone, so a disabled item still reads as on or off.
    val desktopSiteText = if (desktopSiteOn) {
        stringResource(id = R.string.browser_feature_desktop_site_on)
    } else {
        stringResource(id = R.string.browser_feature_desktop_site_off)
    }

    // A bookmarked page gets the filled icon, the ACTIVE state and the edit callback; otherwise it
    // gets the outline icon, MenuItem's default state and the add callback.
    if (isBookmarked) {
        MenuItem(
            title = stringResource(id = R.string.browser_menu_edit_bookmark),
            painter = painterResource(
                id = drawable.mozac_ic_bookmark_fill_24,
            ),
            state = MenuItemState.ACTIVE,
            onClick = onEditBookmark,
        )
    } else {
        MenuItem(
            title = stringResource(id = R.string.browser_menu_bookmark_this_page_2),
            painter = painterResource(
                id = drawable.mozac_ic_bookmark_24,
            ),
            onClick = onBookmarkThisPage,
        )
    }
    MenuItem(
        title = stringResource(id = R.string.browser_menu_find_in_page),
        painter = painterResource(
            id = drawable.mozac_ic_search_24,
        ),
        onClick = onFindInPage,
    )
    val invoke = onDesktopSite
    // Keyed on state, so the semantics block is rebuilt only when the desktop site state changes
    // among DISABLED, ACTIVE and ENABLED, not on every recomposition.
    val semanticsProperties = remember(state) { DohSettingsNavHostLambda9(state, 1) }
    // mergeDescendants is false, so the item's children keep their own semantics nodes.
    val sheetState = Modifier.semantics(false, semanticsProperties)
    val stateDescription = stringResource(id = R.string.browser_menu_desktop_site)
    val painter = painterResource(
        id = drawable.mozac_ic_device_desktop_24,
    )
    val accessPoint = desktopSiteText
    val state2 = state
    // The same state and on/off text feed both the item and the element drawn before its icon, so
    // the two cannot disagree.
    MenuItem(
        title = stateDescription,
        painter = painter,
        state = state2,
        stateDescription = accessPoint,
        onClick = invoke,
        modifier = sheetState,
        beforeIconElement = {
            MainMenuLambda1(state2, accessPoint)()
        },
    )
    // Arguments are positional and the first is a fixed false; the rest pass through unchanged.
    ExtensionsMenuItem(
        false,
        isExtensionsNew,
        isExtensionsUpdated,
        isExtensionsCollapsed,
        extensionsCount,
        extensionsTitle,
        extensionsSubtitle,
        onExtensionsClick,
        extensionsContent,
    )
    // The button group is shown only while collapsed, whereas the animation below is always
    // composed and receives isExpanded itself.
    if (!isExpanded) {
        MoreMenuButtonGroup(isMoreMenuVisible, onMoreMenuClick)
    }
    ExpandableMenuItemAnimation(isExpanded, expandableContent)
  }
}
