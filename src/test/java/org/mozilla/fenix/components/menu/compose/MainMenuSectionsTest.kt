/*
 * Renders main menu section lambdas in a Compose test rule, each inside FirefoxTheme and a Column,
 * and clicks them by label or content description. Every callback appends a short tag to the
 * shared clicks list, so each test compares that list with the expected click order. Presence,
 * enabled and toggle-state checks show how flags such as desktop site, bookmarked and expanded
 * change what is drawn.
 */
package org.mozilla.fenix.components.menu.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.material3.Text
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.res.painterResource
import mozilla.components.feature.addons.Addon
import mozilla.components.ui.icons.R.drawable
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.fenix.components.menu.MenuAccessPoint
import org.mozilla.fenix.theme.FirefoxTheme
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainMenuSectionsTest {

    @get:Rule
    val rule = createComposeRule()

    /**
     * JUnit creates a new instance for each test method, so this list starts empty in every test.
     */
    private val clicks = mutableListOf<String>()

    /**
     * Fixes every argument except the desktop-site, bookmark and expansion flags. Extensions are
     * always new, collapsed and counted as 2.
     */
    private fun pageActions(
        desktopSiteOn: Boolean = false,
        isDesktopSiteDisabled: Boolean = false,
        isBookmarked: Boolean = false,
        isExpanded: Boolean = false,
    ) = MainMenuLambda21(
        desktopSiteOn = desktopSiteOn,
        isDesktopSiteDisabled = isDesktopSiteDisabled,
        isBookmarked = isBookmarked,
        onEditBookmark = { clicks += "edit" },
        onBookmarkThisPage = { clicks += "bookmark" },
        onFindInPage = { clicks += "find" },
        onDesktopSite = { clicks += "desktop" },
        isExtensionsNew = true,
        isExtensionsUpdated = false,
        isExtensionsCollapsed = true,
        extensionsCount = 2,
        extensionsTitle = "Extensions",
        extensionsSubtitle = "",
        onExtensionsClick = { clicks += "extensions" },
        extensionsContent = { Text("extension items") },
        isExpanded = isExpanded,
        isMoreMenuVisible = true,
        onMoreMenuClick = { clicks += "more" },
        expandableContent = { Text("expanded") },
    )

    @Test
    fun `page actions render from their state and call their callbacks`() {
        val section = pageActions(desktopSiteOn = true)
        rule.setContent { FirefoxTheme { Column { section() } } }

        rule.onNodeWithText("Bookmark this page").performClick()
        rule.onNodeWithText("Find in page").performClick()
        rule.onNodeWithText("Desktop site").performClick()
        rule.onNodeWithText("Extensions").performClick()
        rule.onNodeWithText("More").performClick()
        assertEquals(listOf("bookmark", "find", "desktop", "extensions", "more"), clicks)

        // With desktop site on, the row shows an On label and reports ToggleableState.On in its
        // semantics.
        rule.onNodeWithText("On").assertExists()
        rule.onNode(SemanticsMatcher.expectValue(SemanticsProperties.ToggleableState, ToggleableState.On)).assertExists()
        rule.onNodeWithText("2").assertExists()
        // The badge tag is looked up in the unmerged tree, since the clickable row merges its
        // children's semantics.
        rule.onNodeWithTag(EXTENSIONS_BADGE_TAG, useUnmergedTree = true).assertExists()
        // Collapsed extensions and isExpanded false keep both content slots out of the
        // composition.
        rule.onNodeWithText("extension items").assertDoesNotExist()
        rule.onNodeWithText("expanded").assertDoesNotExist()
    }

    @Test
    fun `a disabled desktop site wins over on, a bookmarked page edits, and expanding hides more`() {
        val section = pageActions(desktopSiteOn = true, isDesktopSiteDisabled = true, isBookmarked = true, isExpanded = true)
        rule.setContent { FirefoxTheme { Column { section() } } }

        // hasClickAction selects the clickable row rather than a plain text node for the enabled
        // check. The disabled flag makes the toggle report Off even though desktopSiteOn is true.
        rule.onNode(hasText("Desktop site") and hasClickAction()).assertIsNotEnabled()
        rule.onNode(SemanticsMatcher.expectValue(SemanticsProperties.ToggleableState, ToggleableState.Off)).assertExists()
        // A bookmarked page offers Edit bookmark, which calls onEditBookmark instead of
        // onBookmarkThisPage.
        rule.onNodeWithText("Edit bookmark").performClick()
        assertEquals(listOf("edit"), clicks)
        // Expanding replaces the More entry with the expandable content.
        rule.onNodeWithText("More").assertDoesNotExist()
        rule.onNodeWithText("expanded").assertExists()
    }

    @Test
    fun `the navigation row shows on a page only and passes its clicks on`() {
        // The two rows differ only in access point. Both composables are placed in one Column
        // below.
        fun row(accessPoint: MenuAccessPoint) = MainMenuLambda3(
            scrollState = androidx.compose.foundation.ScrollState(0),
            onForward = { clicks += "forward" },
            onRefresh = { clicks += "refresh" },
            onBookmarks = { clicks += "bookmarks $it" },
            onShare = { clicks += "share $it" },
            onAddToHomescreen = { clicks += "home $it" },
            accessPoint = accessPoint,
            shouldDeferMenu = false,
            isDesktopMode = false,
            isForwardsEnabled = false,
            isRefreshEnabled = true,
            isAddToHomeScreenVisible = true,
            isBookmarkEnabled = true,
            isStopEnabled = true,
        )
        val onPage = row(MenuAccessPoint.Browser)
        val atHome = row(MenuAccessPoint.Home)
        rule.setContent {
            FirefoxTheme {
                Column {
                    onPage()
                    atHome()
                }
            }
        }

        // Content-description lookups require a single match, so these would fail if the Home row
        // also drew its buttons.
        rule.onNodeWithContentDescription("Forward").assertIsNotEnabled()
        rule.onNodeWithContentDescription("Refresh").performClick()
        // Bookmarks, Share and Add to home screen each hand a boolean to their callback, which is
        // recorded here as false.
        rule.onNodeWithContentDescription("Bookmarks").performClick()
        rule.onNodeWithContentDescription("Share").performClick()
        rule.onNodeWithContentDescription("Add to home screen").performClick()
        // One row only: the home access point draws nothing.
        assertEquals(listOf("refresh", "bookmarks false", "share false", "home false"), clicks)
    }

    @Test
    fun `the groups and add-on items call their callbacks`() {
        val installing = Addon("installing")
        val other = Addon("other")
        // The nine leading positional flags are all false and the count is 0. Only the named
        // callbacks are exercised.
        val tools = MainMenuLambda22(
            false, false, false, false, false, false, false, 0, false,
            onNewTab = { clicks += "new tab" },
            onNewPrivateTab = { clicks += "private tab" },
            onHistory = { clicks += "history" },
            onDownload = { clicks += "downloads" },
            onAndroidAutofill = { clicks += "autofill" },
            onPasswordsManager = { clicks += "passwords" },
            extensionsTitle = "Extensions",
            extensionsSubtitle = "",
            onExtensionsClick = { clicks += "extensions" },
            extensionsContent = {},
        )
        val quit = MainMenuLambda26 { clicks += "quit" }
        rule.setContent {
            FirefoxTheme {
                // The vertical scroll lets performScrollTo bring lower entries, such as the add-on
                // rows, into view before they are clicked.
                Column(Modifier.verticalScroll(rememberScrollState())) {
                tools()
                quit()
                // Takes the add-on list, the add-on currently installing, an icon, and open and
                // install callbacks that record the add-on id.
                MainMenuLambda30(
                    listOf(installing, other),
                    installing,
                    painterResource(drawable.mozac_ic_extension_24),
                    { clicks += "open ${it.id}" },
                    { clicks += "install ${it.id}" },
                )()
                }
            }
        }

        for (label in listOf("New tab", "New private tab", "History", "Downloads", "Autofill", "Passwords", "Quit")) {
            rule.onNodeWithText(label).performScrollTo().performClick()
        }
        rule.onNodeWithText("other").performScrollTo().performClick()
        // This single-match lookup finds one Install add-on button, and clicking it records
        // install other, not the add-on already installing.
        rule.onNodeWithText("Install add-on").performScrollTo().performClick()
        // The add-on passed as installing is disabled, so it adds nothing to the list.
        rule.onNode(hasText("installing") and hasClickAction()).assertIsNotEnabled()
        assertEquals(
            listOf(
                "new tab", "private tab", "history", "downloads", "autofill", "passwords", "quit",
                "open other", "install other",
            ),
            clicks,
        )
    }

    @Test
    fun `the library group calls its callbacks`() {
        // Two false flags come first, then four callbacks. Only the first and third callbacks
        // record anything, and the others do nothing.
        val library = MainMenuLambda24(false, false, { clicks += "new tab" }, {}, { clicks += "history" }, {})
        rule.setContent { FirefoxTheme { Column { library() } } }

        rule.onNodeWithText("New tab").performClick()
        rule.onNodeWithText("History").performClick()
        assertEquals(listOf("new tab", "history"), clicks)
    }
}
