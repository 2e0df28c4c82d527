/*
 * Runs the tab-group DAO against a fresh in-memory Room database per test. `groups` reads the
 * first emission of the groups-with-assignments flow, keyed by group id. The first test walks one
 * database through its operations in order, checking after each step which groups exist, which
 * tabs they hold and which timestamp each group carries. The second test collects the repository's
 * flow into a channel and checks that it emits the empty start and then the created group.
 */
package mozilla.components.feature.tabgroups.storage.database

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import mozilla.components.feature.tabgroups.storage.repository.TabGroupRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TabGroupOperationsDaoTest {
    private val db = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext(),
        TabGroupDatabase::class.java,
    ).allowMainThreadQueries().build()
    private val dao = db.tabGroupOperationsDao()

    @After
    fun tearDown() = db.close()

    /**
     * `first()` takes one emission and stops collecting, so every call reads the current rows
     * anew.
     */
    private suspend fun groups() = dao.getAllTabGroupsWithAssignments().first().associateBy { it.group.id }

    @Test
    fun `groups are created, touched through their tabs, closed, ungrouped and deleted`() = runBlocking<Unit> {
        // The fields are id, title, colour, closed and last-modified time, as the full comparison
        // further down shows.
        dao.createTabGroup(StoredTabGroup("g1", "Work", "blue", false, 1), arrayListOf(TabGroupAssignment("t1", "g1")))
        dao.createTabGroup(StoredTabGroup("g2", "Home", "red", false, 1), arrayListOf())
        // upsert of an existing id updates the row
        dao.upsertTabGroup(StoredTabGroup("g2", "Home!", "red", false, 2))
        // Adding t2 to g1 sets g1's last-modified time to the 10 passed here.
        dao.upsertTabGroupAssignments(arrayListOf(TabGroupAssignment("t2", "g1"), TabGroupAssignment("t3", "g2")), 10)
        assertEquals(setOf("t1", "t2"), groups().getValue("g1").assignments.map { it.id }.toSet())
        assertEquals(10L, groups().getValue("g1").group.lastModified)
        assertEquals("Home!", groups().getValue("g2").group.title)

        // moving a tab touches the group it lands in
        dao.upsertTabGroupAssignment(TabGroupAssignment("t2", "g2"), 20)
        assertEquals(20L, groups().getValue("g2").group.lastModified)

        // removing a tab still touches the group it left
        dao.deleteTabGroupAssignmentById("t1", 30)
        assertEquals(30L, groups().getValue("g1").group.lastModified)
        assertEquals(emptyList<TabGroupAssignment>(), groups().getValue("g1").assignments)
        // Removing t2 by id touches g2 at 40 and leaves t3 in g2.
        dao.deleteAllAssignmentsById(listOf("t2"), 40)
        assertEquals(40L, groups().getValue("g2").group.lastModified)
        assertEquals(listOf("t3"), groups().getValue("g2").assignments.map { it.id })

        dao.updateTabGroupCloseState("g1", true, 50)
        assertEquals(true, groups().getValue("g1").group.closed)
        // Closes every group and sets each group's last-modified time to 60; the full row of g2 is
        // checked next.
        dao.closeAllTabGroups(60)
        assertEquals(StoredTabGroup("g2", "Home!", "red", true, 60), groups().getValue("g2").group)

        // g2 is gone from the flow's result after ungrouping, while g1 remains.
        dao.ungroupTabGroup("g2")
        assertEquals(setOf("g1"), groups().keys)
        dao.deleteTabGroupsById(arrayListOf("g1"))
        assertEquals(emptyMap<String, StoredTabGroupWithAssignments>(), groups())
    }

    @Test
    fun `the groups flow emits again after a change`() = runBlocking<Unit> {
        // The lambda is the repository's clock, so a created group's last-modified time is 7.
        val repository = TabGroupRepository(dao) { 7 }
        // An unlimited channel means `send` never suspends, so the collector keeps up with every
        // emission.
        val emissions = Channel<List<StoredTabGroupWithAssignments>>(Channel.UNLIMITED)
        val collecting = launch { repository.observeTabGroups().collect { emissions.send(it) } }
        // The flow's first emission comes before anything is created and is empty.
        assertEquals(emptyList<StoredTabGroupWithAssignments>(), withTimeout(10_000) { emissions.receive() })

        // The repository chooses the id and returns it, and the expected row is built from it.
        val id = repository.createTabGroup("Work", "blue", listOf("t1"))
        val group = StoredTabGroupWithAssignments(
            StoredTabGroup(id, "Work", "blue", false, 7),
            listOf(TabGroupAssignment("t1", id)),
        )
        assertEquals(listOf(group), withTimeout(10_000) { emissions.receive() })
        // `runBlocking` waits for its child coroutines, so the collector is cancelled to let the
        // test return.
        collecting.cancel()
    }
}
