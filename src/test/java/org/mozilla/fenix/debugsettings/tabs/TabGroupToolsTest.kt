/*
 * Drives the debug tab-group tool on a composed screen, backed by an in-memory Room database and a
 * real BrowserStore. The test types counts into the text fields and checks the validation hint and
 * the button state. It then creates groups with new tabs and polls the repository until the writes
 * land. The one private tab is left out of the counts and is the only tab left after all groups
 * are deleted.
 */
package org.mozilla.fenix.debugsettings.tabs

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import mozilla.components.browser.state.state.BrowserState
import mozilla.components.browser.state.state.SessionState
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.feature.tabgroups.storage.database.TabGroupDatabase
import mozilla.components.feature.tabgroups.storage.repository.TabGroupRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.fenix.tabstray.repository.uistate.DefaultTabManagerUiStateRepository
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class TabGroupToolsTest {
    @get:Rule
    val rule = createComposeRule()

    // Left open: the composition still reads it while the rule tears down.
    private val db = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext(),
        TabGroupDatabase::class.java,
    ).build()
    private val repository = TabGroupRepository(db.tabGroupOperationsDao())

    /**
     * Blocks for the first emission of the observed groups; inside waitUntil this polls until the
     * database writes finish.
     */
    private fun groups() = runBlocking { repository.observeTabGroups().first() }

    @Test
    fun `the tool validates its counts, creates, opens and deletes groups of new tabs and shows the tabs`() {
        val store = BrowserStore(BrowserState(tabs = listOf(SessionState("p", "https://example.org", private = true))))
        val tabManager = DefaultTabManagerUiStateRepository()
        rule.setContent { TabGroupTools(repository, store, tabManager) }

        // 0 is outside 1 to 100, so the hint appears and Create stays disabled.
        rule.onNodeWithText("Groups to create").performTextReplacement("0")
        rule.onNodeWithText("A whole number from 1 to 100").assertExists()
        rule.onNodeWithText("Create").assertIsNotEnabled()
        rule.onNodeWithText("Groups to create").performTextReplacement("3")
        // The padded " 2 " still enables Create and yields two tabs per group, so spaces are
        // trimmed before parsing.
        rule.onNodeWithText("Tabs in each group").performTextReplacement(" 2 ")
        rule.onNodeWithText("Create").assertIsEnabled().performClick()
        rule.waitUntil(5_000) { groups().size == 3 }

        // Six new normal tabs and three groups, created closed; the private tab is counted apart.
        rule.waitUntil(5_000) { rule.onAllNodesWithText("6").fetchSemanticsNodes().size == 1 }
        rule.onAllNodesWithText("3").fetchSemanticsNodes().let { assertTrue(it.isNotEmpty()) }
        // Seven tabs: three groups of two new tabs each, plus the private tab from the start.
        assertEquals(7, store.state.tabs.size)
        assertTrue(groups().all { it.group.closed && it.assignments.size == 2 })

        rule.onNodeWithText("Groups to create").performTextReplacement("1")
        rule.onNodeWithText("Create and open").performClick()
        rule.waitUntil(5_000) { groups().size == 4 }
        // Create and open leaves exactly one group not closed, and its title follows the running
        // count, which makes it the fourth.
        val opened = groups().single { !it.group.closed }
        assertEquals("Group 4", opened.group.title)

        rule.onNodeWithText("Show tabs").performClick()
        rule.waitUntil(5_000) { tabManager.isTabManagerVisible.value }

        rule.onNodeWithText("Delete all groups").performClick()
        // Deleting the groups also closes their tabs, which leaves only the private tab that no
        // group held.
        rule.waitUntil(5_000) { groups().isEmpty() && store.state.tabs.size == 1 }
        assertEquals("p", store.state.tabs.single().id)
    }
}
