package org.mozilla.fenix.components.menu.store

import mozilla.components.feature.addons.Addon
import mozilla.components.lib.state.State
import org.mozilla.fenix.components.menu.MenuAccessPoint

/**
 * What the main menu shows.
 *
 * @property browserMenuState The state of the page the menu was opened on, null away from a page.
 * @property extensionMenuState The add-ons and extension items.
 * @property isDesktopMode Whether the page asks for the desktop site.
 * @property ipProtectionMenuState The IP protection item.
 * @property summarizationMenuState The summarize-page item.
 */
data class MenuState(
    val browserMenuState: BrowserMenuState? = null,
    val extensionMenuState: ExtensionMenuState = ExtensionMenuState(),
    val isDesktopMode: Boolean = false,
    val ipProtectionMenuState: IPProtectionMenuState = IPProtectionMenuState(),
    val summarizationMenuState: SummarizationMenuState = SummarizationMenuState(),
) : State

/**
 * The state of the page the menu was opened on.
 */
data class BrowserMenuState(
    val bookmarkState: BookmarkState? = null,
    val isPinned: Boolean = false,
    val showQuitMenu: Boolean = false,
)

/**
 * Whether the page is bookmarked.
 */
data class BookmarkState(
    val isBookmarked: Boolean = false,
)

/**
 * The add-ons and web extension items of the menu.
 *
 * @property accesspoint Where the menu was opened from.
 * @property addonInstallationInProgress The add-on being installed, if any.
 */
data class ExtensionMenuState(
    val recommendedAddons: List<Addon> = emptyList(),
    val availableAddons: List<Addon> = emptyList(),
    val browserWebExtensionMenuItem: List<WebExtensionMenuItem> = emptyList(),
    val accesspoint: MenuAccessPoint = MenuAccessPoint.Browser,
    val addonInstallationInProgress: Addon? = null,
)

/**
 * A menu item that a web extension adds to the menu.
 */
data class WebExtensionMenuItem(
    val label: String,
)

/**
 * The IP protection item: whether it shows and whether protection is on.
 */
data class IPProtectionMenuState(
    val isVisible: Boolean = false,
    val isEnabled: Boolean = false,
)

/**
 * The summarize-page item: whether it shows.
 */
data class SummarizationMenuState(
    val isVisible: Boolean = false,
)
