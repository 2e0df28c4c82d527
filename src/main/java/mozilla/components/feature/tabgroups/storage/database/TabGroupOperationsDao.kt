/*
 * Declares the tab-group table operations and composes them in default methods. Creating a group
 * writes the group and then its assignments, and ungrouping deletes the assignments and then the
 * group. Adding or removing assignments also refreshes the owning group's lastModified through
 * touchGroupForTab or touchGroupsForTabs, which find the group through an assignment row, so the
 * order of write and touch matters.
 */
package mozilla.components.feature.tabgroups.storage.database

import kotlinx.coroutines.flow.Flow

/**
 * Reads and writes tab groups and the assignments of tabs to them. The default methods combine
 * the single statements; the implementation runs each of them in one transaction.
 */
interface TabGroupOperationsDao {
    /**
     * An empty list creates a group with no tabs; each assignment should carry group.id as its
     * tabGroupId.
     */
    suspend fun createTabGroup(group: StoredTabGroup, assignments: ArrayList<TabGroupAssignment>) {
        upsertTabGroup(group)
        upsertTabGroupAssignments(assignments)
    }

    suspend fun closeAllTabGroups(currentTime: Long)

    fun getAllTabGroupsWithAssignments(): Flow<List<StoredTabGroupWithAssignments>>

    /** Sets `lastModified` of the group holding the tab; returns the number of groups changed. */
    suspend fun touchGroupForTab(tabId: String, `when`: Long): Int

    suspend fun touchGroupsForTabs(ids: List<String>, `when`: Long): Int

    /** Removes the group and the assignments of its tabs; the tabs themselves stay. */
    suspend fun ungroupTabGroup(groupId: String) {
        // Assignments go first, because nothing in the schema removes them when their group row is
        // deleted.
        deleteTabGroupAssignmentsByTabGroupId(groupId)
        deleteTabGroupById(groupId)
    }

    suspend fun updateTabGroupCloseState(groupId: String, closed: Boolean, `when`: Long)

    suspend fun upsertTabGroup(group: StoredTabGroup)

    /**
     * The inner call is the one-argument overload, which only writes the row. The touch comes
     * after it, because the group is found through the assignment just written.
     */
    suspend fun upsertTabGroupAssignment(assignment: TabGroupAssignment, `when`: Long) {
        upsertTabGroupAssignment(assignment)
        touchGroupForTab(assignment.id, `when`)
    }

    /**
     * Resolves to the List overload, which writes the rows, and then touches every group that now
     * holds one of these tabs.
     */
    suspend fun upsertTabGroupAssignments(assignments: ArrayList<TabGroupAssignment>, `when`: Long) {
        upsertTabGroupAssignments(assignments)
        touchGroupsForTabs(assignments.map { it.id }, `when`)
    }

    suspend fun deleteTabGroupById(groupId: String)

    suspend fun deleteTabGroupAssignmentById(tabId: String)

    /** The group is touched first: it is found through the assignment that is then deleted. */
    suspend fun deleteTabGroupAssignmentById(tabId: String, currentTime: Long) {
        touchGroupForTab(tabId, currentTime)
        deleteTabGroupAssignmentById(tabId)
    }

    suspend fun upsertTabGroupAssignment(assignment: TabGroupAssignment)

    suspend fun upsertTabGroupAssignments(assignments: List<TabGroupAssignment>)

    suspend fun deleteTabGroupsById(ids: ArrayList<String>)

    suspend fun deleteTabGroupAssignmentsByTabGroupId(tabGroupId: String)

    /** The groups are touched first, as in [deleteTabGroupAssignmentById]. */
    suspend fun deleteAllAssignmentsById(ids: List<String>, `when`: Long) {
        touchGroupsForTabs(ids, `when`)
        deleteAllAssignmentsById(ids)
    }

    /**
     * The two-argument overload ignores the returned count.
     */
    suspend fun deleteAllAssignmentsById(ids: List<String>): Int
}
