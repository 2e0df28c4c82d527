/*
 * Tests the small flow classes that each map a menu or sync state flow to one value. Every flow is
 * read through the now helper, which takes the first emission. Because the sources are
 * MutableStateFlows that always hold a value, that emission is the projection of the current
 * state. The cases are a fully populated state, the empty default state, and the extension count
 * and visibility rules across access points.
 */
package org.mozilla.fenix.components.menu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import mozilla.components.feature.addons.Addon
import mozilla.components.service.fxa.manager.AccountState
import mozilla.components.service.fxa.store.Account
import mozilla.components.service.fxa.store.SyncState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.mozilla.fenix.components.menu.store.BookmarkState
import org.mozilla.fenix.components.menu.store.BrowserMenuState
import org.mozilla.fenix.components.menu.store.ExtensionMenuState
import org.mozilla.fenix.components.menu.store.IPProtectionMenuState
import org.mozilla.fenix.components.menu.store.MenuState
import org.mozilla.fenix.components.menu.store.SummarizationMenuState
import org.mozilla.fenix.components.menu.store.WebExtensionMenuItem

class MenuStateFlowsTest {

    /**
     * On a StateFlow source, first() returns the current value at once, so runBlocking does not
     * wait. A flow that never emitted would block here.
     */
    private fun <T> Flow<T>.now(): T = runBlocking { first() }

    private val addon = Addon("a")
    private val item = WebExtensionMenuItem("item")

    @Test
    fun `each flow projects its part of the menu state`() {
        val state = MutableStateFlow(
            MenuState(
                browserMenuState = BrowserMenuState(BookmarkState(isBookmarked = true), isPinned = true, showQuitMenu = true),
                extensionMenuState = ExtensionMenuState(
                    recommendedAddons = listOf(addon),
                    availableAddons = listOf(Addon("b")),
                    browserWebExtensionMenuItem = listOf(item),
                    addonInstallationInProgress = addon,
                ),
                isDesktopMode = true,
                ipProtectionMenuState = IPProtectionMenuState(isVisible = true, isEnabled = true),
                summarizationMenuState = SummarizationMenuState(isVisible = true),
            ),
        )
        assertEquals(true, BookmarkedFlow(state).now())
        assertEquals(true, PinnedFlow(state).now())
        assertEquals(true, DesktopModeFlow(state).now())
        assertEquals(true, MenuStateBooleanFlow(state).now())
        // The next four flows are checked by value only. Here they give true, the add-on being
        // installed, the web extension items and the available add-ons.
        assertEquals(true, MenuDialogFragmentOnCreateViewLambda_0_0_10_10InlinedMap1(state).now())
        assertEquals(addon, MenuDialogFragmentOnCreateViewLambda_0_0_10_12InlinedMap1(state).now())
        assertEquals(listOf(item), MenuDialogFragmentOnCreateViewLambda_0_0_10_14InlinedMap1(state).now())
        assertEquals(listOf(Addon("b")), MenuDialogFragmentOnCreateViewLambda_0_0_10_16InlinedMap1(state).now())
        // AddonsFlow yields the recommended add-ons, not the available ones.
        assertEquals(listOf(addon), AddonsFlow(state).now())
        assertEquals(IPProtectionMenuState(true, true), IPProtectionMenuStateFlow(state).now())
        assertEquals(SummarizationMenuState(true), SummarizationMenuStateFlow(state).now())

        // The two sync flows split one SyncState into its account and its account state.
        val sync = MutableStateFlow(SyncState(Account("me@example.com"), AccountState.Authenticated))
        assertEquals(Account("me@example.com"), AccountFlow(sync).now())
        assertEquals(AccountState.Authenticated, AccountStateFlow(sync).now())
    }

    @Test
    fun `away from a page the page flags read false and nothing is installing`() {
        // The default MenuState leaves the page flags false and no add-on installing, so the
        // installation flow gives null.
        val state = MutableStateFlow(MenuState())
        assertEquals(false, BookmarkedFlow(state).now())
        assertEquals(false, PinnedFlow(state).now())
        assertEquals(false, MenuDialogFragmentOnCreateViewLambda_0_0_10_10InlinedMap1(state).now())
        assertEquals(null, MenuDialogFragmentOnCreateViewLambda_0_0_10_12InlinedMap1(state).now())
    }

    @Test
    fun `extension count and visibility follow the access point`() {
        // Builds a state with the given numbers of items, available add-ons and recommended
        // add-ons for one access point. Every other field keeps its default.
        fun extensions(
            accessPoint: MenuAccessPoint,
            items: Int = 0,
            available: Int = 0,
            recommended: Int = 0,
        ) = MutableStateFlow(
            MenuState(
                extensionMenuState = ExtensionMenuState(
                    recommendedAddons = List(recommended) { Addon("r$it") },
                    availableAddons = List(available) { Addon("a$it") },
                    browserWebExtensionMenuItem = List(items) { WebExtensionMenuItem("i$it") },
                    accesspoint = accessPoint,
                ),
            ),
        )
        // Browser and External count the web extension items, giving 2. Home counts the available
        // add-ons, giving 3.
        assertEquals(2, ExtensionMenuCountFlow(extensions(MenuAccessPoint.Browser, items = 2, available = 3)).now())
        assertEquals(2, ExtensionMenuCountFlow(extensions(MenuAccessPoint.External, items = 2, available = 3)).now())
        assertEquals(3, ExtensionMenuCountFlow(extensions(MenuAccessPoint.Home, items = 2, available = 3)).now())

        // Nothing at all: visible everywhere.
        assertEquals(true, ExtensionMenuVisibilityFlow(extensions(MenuAccessPoint.Home)).now())
        // Recommended add-ons hide it, except from an external app.
        assertEquals(false, ExtensionMenuVisibilityFlow(extensions(MenuAccessPoint.Home, recommended = 1)).now())
        assertEquals(true, ExtensionMenuVisibilityFlow(extensions(MenuAccessPoint.External, recommended = 1)).now())
        // Available add-ons without items: visible on a page, hidden at home.
        assertEquals(true, ExtensionMenuVisibilityFlow(extensions(MenuAccessPoint.Browser, available = 1)).now())
        assertEquals(false, ExtensionMenuVisibilityFlow(extensions(MenuAccessPoint.Home, available = 1)).now())
        // Items hide it.
        assertEquals(false, ExtensionMenuVisibilityFlow(extensions(MenuAccessPoint.Browser, items = 1)).now())
    }
}
