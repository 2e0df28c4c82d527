/*
 * Builds the main menu's groups from the shared MenuItem and MenuGroup pieces. The tools group and
 * the library group both start with the same four library items, so a change to LibraryMenuItems
 * shows in both. The tools group adds autofill, passwords and the extensions entry. The add-on
 * list adds one or two rows per add-on. Every row calls the callback it is given, and the groups
 * keep no state of their own.
 */
package org.mozilla.fenix.components.menu.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import mozilla.components.feature.addons.Addon
import mozilla.components.ui.icons.R.drawable
import org.mozilla.fenix.R

/**
 * The tools group: new tabs, history, downloads, autofill, passwords and the extensions item with
 * its content. The flags of items that come with no callback here (sync, homepage, translation,
 * broken-site report, help, share) draw nothing.
 */
@Suppress("LongParameterList", "UNUSED_PARAMETER")
@Composable
fun ToolsAndActionsMenuGroup(
    shouldCloseMenu: Boolean,
    isManualSyncAvailable: Boolean,
    isCustomizeHomepageVisible: Boolean,
    isPageTranslationAvailable: Boolean,
    isReporterBrokenSiteVisible: Boolean,
    isGetHelpVisible: Boolean,
    isShareVisible: Boolean,
    extensionsCount: Int,
    isExtensionsNew: Boolean,
    onNewTab: () -> Unit,
    onNewPrivateTab: () -> Unit,
    onHistory: () -> Unit,
    onDownload: () -> Unit,
    onAndroidAutofill: () -> Unit,
    onPasswordsManager: () -> Unit,
    extensionsTitle: String,
    extensionsSubtitle: String,
    onExtensionsClick: () -> Unit,
    extensionsContent: @Composable () -> Unit,
) {
    // Rows appear top to bottom in the order they are called here.
    MenuGroup {
        LibraryMenuItems(onNewTab, onNewPrivateTab, onHistory, onDownload)
        MenuItem(
            title = stringResource(R.string.browser_menu_autofill),
            painter = painterResource(drawable.mozac_ic_credit_card_24),
            onClick = onAndroidAutofill,
        )
        MenuItem(
            title = stringResource(R.string.browser_menu_passwords),
            painter = painterResource(drawable.mozac_ic_login_24),
            onClick = onPasswordsManager,
        )
        // The arguments are positional: isDisabled false, isNew from isExtensionsNew, isUpdated
        // false, isCollapsed false. So the entry is always enabled, its content always shows, and
        // the dot appears only for a new extension. For example, extensionsCount 0 with
        // isExtensionsNew true shows the dot and no number.
        ExtensionsMenuItem(
            false,
            isExtensionsNew,
            false,
            false,
            extensionsCount,
            extensionsTitle,
            extensionsSubtitle,
            onExtensionsClick,
            extensionsContent,
        )
    }
}

/**
 * The library group: new tab, new private tab, history and downloads. The two flags draw nothing.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun LibraryMenuGroup(
    shouldCloseMenu: Boolean,
    isCustomizeHomepageVisible: Boolean,
    onNewTab: () -> Unit,
    onNewPrivateTab: () -> Unit,
    onHistory: () -> Unit,
    onDownload: () -> Unit,
) {
    // The same four rows that open the tools group, with nothing after them.
    MenuGroup {
        LibraryMenuItems(onNewTab, onNewPrivateTab, onHistory, onDownload)
    }
}

/**
 * Draws the rows in a fixed order: new tab, new private tab, history, downloads. Each row calls
 * only its own callback.
 */
@Composable
private fun LibraryMenuItems(
    onNewTab: () -> Unit,
    onNewPrivateTab: () -> Unit,
    onHistory: () -> Unit,
    onDownload: () -> Unit,
) {
    MenuItem(
        title = stringResource(R.string.browser_menu_new_tab),
        painter = painterResource(drawable.mozac_ic_plus_24),
        onClick = onNewTab,
    )
    MenuItem(
        title = stringResource(R.string.browser_menu_new_private_tab),
        painter = painterResource(drawable.mozac_ic_private_mode_24),
        onClick = onNewPrivateTab,
    )
    MenuItem(
        title = stringResource(R.string.browser_menu_history),
        painter = painterResource(drawable.mozac_ic_history_24),
        onClick = onHistory,
    )
    MenuItem(
        title = stringResource(R.string.browser_menu_downloads),
        painter = painterResource(drawable.mozac_ic_download_24),
        onClick = onDownload,
    )
}

/**
 * The quit group: one item that calls [onQuit].
 */
@Composable
fun QuitMenuGroup(onQuit: () -> Unit) {
    MenuGroup {
        MenuItem(
            title = stringResource(R.string.browser_menu_quit),
            painter = painterResource(drawable.mozac_ic_cross_circle_24),
            onClick = onQuit,
        )
    }
}

/**
 * One item per add-on in [addons], opened by [onAddonClick]; each but [addonInstalling] has an
 * install item that calls [onInstallAddonClick]. The add-on being installed shows disabled.
 */
@Composable
fun AddonsMenuItems(
    addons: List<Addon>,
    addonInstalling: Addon?,
    painter: Painter,
    onAddonClick: (Addon) -> Unit,
    onInstallAddonClick: (Addon) -> Unit,
) {
    MenuGroup {
        // An empty list still draws the group, with no rows in it.
        for (addon in addons) {
            // Compared with equals. When addonInstalling is null, no add-on matches, so every
            // add-on is enabled and gets an install row. For example, two add-ons with the second
            // one installing give three rows: the first, its install row, then the disabled
            // second.
            val installing = addon == addonInstalling
            // The add-on's id is used as the row title, and the click handler is built from
            // onAddonClick together with this add-on.
            MenuItem(
                title = addon.id,
                painter = painter,
                state = if (installing) MenuItemState.DISABLED else MenuItemState.ENABLED,
                onClick = MainMenuLambda28(onAddonClick, addon),
            )
            // The install row carries the add-on id as its state description, so screen readers
            // can tell the install rows apart.
            if (!installing) {
                MenuItem(
                    title = stringResource(R.string.browser_menu_install_addon),
                    painter = painterResource(drawable.mozac_ic_plus_24),
                    stateDescription = addon.id,
                    onClick = MainMenuLambda29(onInstallAddonClick, addon),
                )
            }
        }
    }
}
