package mozilla.components.feature.tabgroups.storage.database

/**
 * A row of `stored_tab_groups`.
 *
 * @property closed Whether the group is collapsed out of the tab list.
 * @property lastModified When the group or one of its tabs last changed, in milliseconds.
 */
data class StoredTabGroup(
    val id: String,
    val title: String,
    val theme: String,
    val closed: Boolean,
    val lastModified: Long,
)

/**
 * A row of `stored_tab_group_assignments`: the tab [id] belongs to the group [tabGroupId].
 */
data class TabGroupAssignment(
    val id: String,
    val tabGroupId: String,
)

/**
 * A group with the assignments of its tabs.
 */
data class StoredTabGroupWithAssignments(
    val group: StoredTabGroup,
    val assignments: List<TabGroupAssignment>,
)
