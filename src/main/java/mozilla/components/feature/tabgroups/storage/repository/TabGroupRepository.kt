/*
 * Wraps the tab-group DAO with app-level operations. A new group gets a random UUID id and the
 * clock's time. Close-state changes carry the current time. Deleting all groups ungroups each
 * group in one snapshot of the observed list.
 */
package mozilla.components.feature.tabgroups.storage.repository

import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import mozilla.components.feature.tabgroups.storage.database.StoredTabGroup
import mozilla.components.feature.tabgroups.storage.database.StoredTabGroupWithAssignments
import mozilla.components.feature.tabgroups.storage.database.TabGroupAssignment
import mozilla.components.feature.tabgroups.storage.database.TabGroupOperationsDao

/**
 * The tab groups the app keeps, stored through [dao]; [currentTime] stamps every change.
 */
class TabGroupRepository(
    private val dao: TabGroupOperationsDao,
    private val currentTime: () -> Long = System::currentTimeMillis,
) {
    /** Every group with its tabs; emits again after each change. */
    fun observeTabGroups(): Flow<List<StoredTabGroupWithAssignments>> = dao.getAllTabGroupsWithAssignments()

    /** Creates an open group holding [tabIds] and returns its id. */
    suspend fun createTabGroup(title: String, theme: String, tabIds: List<String>): String {
        val id = UUID.randomUUID().toString()
        val group = StoredTabGroup(id, title, theme, closed = false, lastModified = currentTime())
        // Each tab id becomes an assignment to the new group; they are copied into an ArrayList
        // because createTabGroup takes that type.
        dao.createTabGroup(group, ArrayList(tabIds.map { TabGroupAssignment(it, id) }))
        return id
    }

    suspend fun setTabGroupClosed(groupId: String, closed: Boolean) =
        dao.updateTabGroupCloseState(groupId, closed, currentTime())

    suspend fun deleteAllTabGroups() {
        // first() takes a single emission, so groups created after it are kept. The tabs
        // themselves stay.
        observeTabGroups().first().forEach { dao.ungroupTabGroup(it.group.id) }
    }
}
