/*
 * Stores tab groups and their tab assignments in two SQLite tables through Room, implementing
 * TabGroupOperationsDao. Methods that run one statement use performSuspending with a writable
 * connection inside a transaction. Methods that take several steps call the interface's own
 * default bodies inside performInTransactionSuspending, so those steps commit or roll back
 * together. Upserts go through adapters built in init, which insert a row and switch to an update
 * by id when the insert conflicts. The one read method returns a Flow that runs again whenever
 * either table changes: it loads the groups first and then attaches their assignments with a
 * second, batched query.
 */
package mozilla.components.feature.tabgroups.storage.database

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class TabGroupOperationsDao_Impl(
  __db: RoomDatabase,
) : TabGroupOperationsDao {
  /**
   * Database that every statement and transaction in this class runs against.
   */
  val __db: RoomDatabase

  /**
   * Inserts a group row, or updates the existing row with the same id when the insert conflicts.
   */
  val __upsertAdapterOfStoredTabGroup: EntityUpsertAdapter<StoredTabGroup>

  val __upsertAdapterOfTabGroupAssignment: EntityUpsertAdapter<TabGroupAssignment>

  init {
    this.__db = __db
    // Bind indexes follow the column order in each query string, so a column added to one query
    // must also be added to its bind method.
    this.__upsertAdapterOfStoredTabGroup = EntityUpsertAdapter<StoredTabGroup>(
      entityInsertAdapter = object : EntityInsertAdapter<StoredTabGroup>() {
        protected override fun createQuery(): String = "INSERT INTO `stored_tab_groups` (`id`,`title`,`theme`,`closed`,`lastModified`) VALUES (?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: StoredTabGroup) {
          statement.bindText(1, entity.id)
          statement.bindText(2, entity.title)
          statement.bindText(3, entity.theme)
          // SQLite has no boolean type, so closed is stored as an integer: true binds 1 and false
          // binds 0.
          val _tmp: Int = if (entity.closed) 1 else 0
          statement.bindLong(4, _tmp.toLong())
          statement.bindLong(5, entity.lastModified)
        }
      },
      updateAdapter = object : EntityDeleteOrUpdateAdapter<StoredTabGroup>() {
        // id is both set and matched. The row keeps its key because the WHERE value is the same
        // entity id.
        protected override fun createQuery(): String = "UPDATE `stored_tab_groups` SET `id` = ?,`title` = ?,`theme` = ?,`closed` = ?,`lastModified` = ? WHERE `id` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: StoredTabGroup) {
          statement.bindText(1, entity.id)
          statement.bindText(2, entity.title)
          statement.bindText(3, entity.theme)
          val _tmp: Int = if (entity.closed) 1 else 0
          statement.bindLong(4, _tmp.toLong())
          statement.bindLong(5, entity.lastModified)
          // Index 6 is the WHERE id placeholder, after the five SET values.
          statement.bindText(6, entity.id)
        }
      },
    )
    // Assignments are matched by id, so upserting an id that already exists rewrites its
    // tabGroupId rather than adding a second row.
    this.__upsertAdapterOfTabGroupAssignment = EntityUpsertAdapter<TabGroupAssignment>(
      entityInsertAdapter = object : EntityInsertAdapter<TabGroupAssignment>() {
        protected override fun createQuery(): String = "INSERT INTO `stored_tab_group_assignments` (`id`,`tabGroupId`) VALUES (?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: TabGroupAssignment) {
          statement.bindText(1, entity.id)
          statement.bindText(2, entity.tabGroupId)
        }
      },
      updateAdapter = object : EntityDeleteOrUpdateAdapter<TabGroupAssignment>() {
        protected override fun createQuery(): String = "UPDATE `stored_tab_group_assignments` SET `id` = ?,`tabGroupId` = ? WHERE `id` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: TabGroupAssignment) {
          statement.bindText(1, entity.id)
          statement.bindText(2, entity.tabGroupId)
          statement.bindText(3, entity.id)
        }
      },
    )
  }

  /**
   * Runs the interface's default body in one transaction, so the group row and its assignments are
   * written together or not at all.
   */
  public override suspend fun createTabGroup(group: StoredTabGroup, assignments: ArrayList<TabGroupAssignment>): Unit = performInTransactionSuspending(__db) {
    super@TabGroupOperationsDao_Impl.createTabGroup(group, assignments)
  }

  /**
   * Closes every open group and gives them all the same timestamp. Groups that are already closed
   * are not matched, so their lastModified stays as it was.
   */
  public override suspend fun closeAllTabGroups(currentTime: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE stored_tab_groups SET closed = 1, lastModified = ? WHERE closed = 0"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, currentTime)
      _stmt.step()
    }
  }

  /**
   * The Flow watches both tables, so changing a group or an assignment makes it emit a fresh list.
   */
  public override fun getAllTabGroupsWithAssignments(): Flow<List<StoredTabGroupWithAssignments>> {
    val _flow: Flow<List<StoredTabGroupWithAssignments>> = createFlow(__db, true, arrayOf("stored_tab_group_assignments",
        "stored_tab_groups")) { _connection ->
        val _sql: String = "SELECT * FROM stored_tab_groups"
        _connection.prepare(_sql).use { _stmt ->
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
          val _columnIndexOfTheme: Int = getColumnIndexOrThrow(_stmt, "theme")
          val _columnIndexOfClosed: Int = getColumnIndexOrThrow(_stmt, "closed")
          val _columnIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
          // Keys are group ids, each pre-filled with an empty list, so a group with no assignments
          // still gets an empty list.
          val _collectionsubstoredTabGroupAssignments: ArrayMap<String, MutableList<TabGroupAssignment>> = ArrayMap<String, MutableList<TabGroupAssignment>>()
          while (_stmt.step()) {
            val _key: String
            _key = _stmt.getText(_columnIndexOfId)
            if (!_collectionsubstoredTabGroupAssignments.containsKey(_key)) {
              _collectionsubstoredTabGroupAssignments.put(_key, mutableListOf())
            }
          }
          // Rewinds the statement so the second loop reads the same group rows again after the
          // keys have been collected.
          _stmt.reset()
          // Loads the assignments for all collected groups in batched queries instead of one query
          // per group.
          __fetchRelationshipstoredTabGroupAssignmentsAsmozillaComponentsFeatureTabgroupsStorageDatabaseTabGroupAssignment(_connection,
              _collectionsubstoredTabGroupAssignments)
          val _result: MutableList<StoredTabGroupWithAssignments> = mutableListOf<StoredTabGroupWithAssignments>()
          while (_stmt.step()) {
            val _item: StoredTabGroupWithAssignments
            val _tmpStoredTabGroup: StoredTabGroup
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexOfId)
            val _tmpTitle: String
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
            val _tmpTheme: String
            _tmpTheme = _stmt.getText(_columnIndexOfTheme)
            val _tmpClosed: Boolean
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfClosed).toInt()
            // Any nonzero stored value reads as closed.
            _tmpClosed = _tmp != 0
            val _tmpLastModified: Long
            _tmpLastModified = _stmt.getLong(_columnIndexOfLastModified)
            _tmpStoredTabGroup = StoredTabGroup(_tmpId, _tmpTitle, _tmpTheme, _tmpClosed, _tmpLastModified)
            val _tmpRelationshipTmp: List<TabGroupAssignment>
            // getValue cannot fail here, because the first pass put every group id in the map.
            _tmpRelationshipTmp = _collectionsubstoredTabGroupAssignments.getValue(_stmt.getText(_columnIndexOfId))
            _item = StoredTabGroupWithAssignments(_tmpStoredTabGroup, _tmpRelationshipTmp)
            _result.add(_item)
          }
          _result
        }
      }
    return _flow
  }

  /**
   * Stamps lastModified on the group that contains the given tab and returns the number of group
   * rows changed, which is 0 when the tab has no assignment.
   */
  public override suspend fun touchGroupForTab(tabId: String, `when`: Long): Int = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        UPDATE stored_tab_groups
        |        SET lastModified = ?
        |        WHERE id IN (
        |            SELECT DISTINCT tabGroupId
        |            FROM stored_tab_group_assignments
        |            WHERE id IN (?)
        |        )
        |    
        """.trimMargin()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // Binds follow the placeholder order: the timestamp goes in slot 1 and the tab id in slot 2.
      _stmt.bindLong(_argIndex, `when`)
      _argIndex = 2
      _stmt.bindText(_argIndex, tabId)
      _stmt.step()
      getTotalChangedRows(_connection)
    }
  }

  /**
   * Builds one placeholder per id. For example, three ids give "?,?,?", bound at indexes 2 to 4
   * after the timestamp at 1. DISTINCT plus IN means a group holding several of the tabs is still
   * updated once.
   */
  public override suspend fun touchGroupsForTabs(ids: List<String>, `when`: Long): Int = performSuspending(__db, false, true) { _connection ->
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("        UPDATE stored_tab_groups")
    _stringBuilder.append("\n")
    _stringBuilder.append("        SET lastModified = ?")
    _stringBuilder.append("\n")
    _stringBuilder.append("        WHERE id IN (")
    _stringBuilder.append("\n")
    _stringBuilder.append("            SELECT DISTINCT tabGroupId")
    _stringBuilder.append("\n")
    _stringBuilder.append("            FROM stored_tab_group_assignments")
    _stringBuilder.append("\n")
    _stringBuilder.append("            WHERE id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("        )")
    _stringBuilder.append("\n")
    _stringBuilder.append("    ")
    val _sql: String = _stringBuilder.toString()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, `when`)
      _argIndex = 2
      for (_item: String in ids) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      _stmt.step()
      // Returns the number of group rows the UPDATE changed, not the number of tab ids passed in.
      getTotalChangedRows(_connection)
    }
  }

  /**
   * Default body runs in a transaction so all of its steps apply together.
   */
  public override suspend fun ungroupTabGroup(groupId: String): Unit = performInTransactionSuspending(__db) {
    super@TabGroupOperationsDao_Impl.ungroupTabGroup(groupId)
  }

  /**
   * Sets the closed flag of one group and stamps it with the given time. An unknown id matches no
   * row, and nothing changes.
   */
  public override suspend fun updateTabGroupCloseState(
    groupId: String,
    closed: Boolean,
    `when`: Long,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE stored_tab_groups SET closed = ?, lastModified = ?  WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      val _tmp: Int = if (closed) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, `when`)
      _argIndex = 3
      _stmt.bindText(_argIndex, groupId)
      _stmt.step()
    }
  }

  /**
   * Writes a single group through the insert-or-update adapter.
   */
  public override suspend fun upsertTabGroup(group: StoredTabGroup): Unit = performSuspending(__db, false, true) { _connection ->
    `__upsertAdapterOfStoredTabGroup`.upsert(_connection, group)
  }

  /**
   * Timestamped variant: runs the default body in a transaction. The overload without a timestamp
   * writes only the assignment row.
   */
  public override suspend fun upsertTabGroupAssignment(assignment: TabGroupAssignment, `when`: Long): Unit = performInTransactionSuspending(__db) {
    super@TabGroupOperationsDao_Impl.upsertTabGroupAssignment(assignment, `when`)
  }

  /**
   * Runs the default body for a batch of assignments in one transaction.
   */
  public override suspend fun upsertTabGroupAssignments(assignments: ArrayList<TabGroupAssignment>, `when`: Long): Unit = performInTransactionSuspending(__db) {
    super@TabGroupOperationsDao_Impl.upsertTabGroupAssignments(assignments, `when`)
  }

  /**
   * Deletes only the row in stored_tab_groups. The group's assignments are removed by their own
   * delete methods.
   */
  public override suspend fun deleteTabGroupById(groupId: String) {
    performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      val _sql: String = "DELETE FROM stored_tab_groups WHERE id = ?"
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, groupId)
        _stmt.step()
      }
    }
  }

  /**
   * Removes one tab's assignment without touching any group's lastModified.
   */
  public override suspend fun deleteTabGroupAssignmentById(tabId: String) {
    performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      val _sql: String = "DELETE FROM stored_tab_group_assignments WHERE id = ?"
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, tabId)
        _stmt.step()
      }
    }
  }

  /**
   * Overload taking currentTime: runs the default body in a transaction so its steps apply
   * together.
   */
  public override suspend fun deleteTabGroupAssignmentById(tabId: String, currentTime: Long): Unit = performInTransactionSuspending(__db) {
    super@TabGroupOperationsDao_Impl.deleteTabGroupAssignmentById(tabId, currentTime)
  }

  public override suspend fun upsertTabGroupAssignment(assignment: TabGroupAssignment) {
    performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      __upsertAdapterOfTabGroupAssignment.upsert(_connection, assignment)
    }
  }

  /**
   * Passes each assignment in the list through the same insert-or-update adapter.
   */
  public override suspend fun upsertTabGroupAssignments(assignments: List<TabGroupAssignment>) {
    performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      __upsertAdapterOfTabGroupAssignment.upsert(_connection, assignments)
    }
  }

  /**
   * Deletes many groups in one statement, with one placeholder per id built on each call.
   */
  public override suspend fun deleteTabGroupsById(ids: ArrayList<String>) {
    performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      val _stringBuilder: StringBuilder = StringBuilder()
      _stringBuilder.append("DELETE FROM stored_tab_groups WHERE id in (")
      val _inputSize: Int = ids.size
      appendPlaceholders(_stringBuilder, _inputSize)
      _stringBuilder.append(")")
      val _sql: String = _stringBuilder.toString()
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        for (_item: String in ids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      }
    }
  }

  /**
   * Removes every assignment that points to the given group.
   */
  public override suspend fun deleteTabGroupAssignmentsByTabGroupId(tabGroupId: String) {
    performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      val _sql: String = "DELETE FROM stored_tab_group_assignments WHERE tabGroupId = ?"
      _connection.prepare(_sql).use { _stmt ->
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, tabGroupId)
        _stmt.step()
      }
    }
  }

  /**
   * Timestamped variant: runs the default body in one transaction.
   */
  public override suspend fun deleteAllAssignmentsById(ids: List<String>, `when`: Long): Unit = performInTransactionSuspending(__db) {
    super@TabGroupOperationsDao_Impl.deleteAllAssignmentsById(ids, `when`)
  }

  /**
   * Returns the number of assignment rows deleted. Ids with no row add nothing to that count.
   */
  public override suspend fun deleteAllAssignmentsById(ids: List<String>): Int = performSuspending(__db, false, true) { _connection ->
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("        DELETE FROM stored_tab_group_assignments")
    _stringBuilder.append("\n")
    _stringBuilder.append("        WHERE id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("    ")
    val _sql: String = _stringBuilder.toString()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      for (_item: String in ids) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      _stmt.step()
      getTotalChangedRows(_connection)
    }
  }

  /**
   * Fills each list in _map with the assignments whose tabGroupId equals its key. Above 999 keys,
   * recursiveFetchArrayMap splits the map into smaller maps and calls this method on each, keeping
   * every query within 999 bound parameters.
   */
  fun __fetchRelationshipstoredTabGroupAssignmentsAsmozillaComponentsFeatureTabgroupsStorageDatabaseTabGroupAssignment(_connection: SQLiteConnection,_map: ArrayMap<String, MutableList<TabGroupAssignment>>) {
    val _mapKeySet: Set<String> = _map.keys
    // An empty map has nothing to look up, so no query runs.
    if (_map.isEmpty()) return
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipstoredTabGroupAssignmentsAsmozillaComponentsFeatureTabgroupsStorageDatabaseTabGroupAssignment(_connection, _tmpMap)
      }
      return
    }
    val _sb: StringBuilder = StringBuilder()
    _sb.append("SELECT `id`,`tabGroupId` FROM `stored_tab_group_assignments` WHERE `tabGroupId` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_sb, _inputSize)
    _sb.append(")")
    val _sql: String = _sb.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound in key-set order. Order does not matter inside IN.
    for (_item: String in _mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "tabGroupId")
      // Without the key column no row can be matched, so all the lists stay empty. The finally
      // block still closes the statement.
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // Rows whose group id is not a key in this map are skipped.
        val _grpItemrelation: MutableList<TabGroupAssignment>? = _map[_tmpKey]
        if (_grpItemrelation != null) {
          val _item_1: TabGroupAssignment
          val _tmpId: String
          // Columns are read by position, matching the order of the SELECT list: id at 0,
          // tabGroupId at 1.
          _tmpId = _stmt.getText(0)
          val _tmpTabGroupId: String
          _tmpTabGroupId = _stmt.getText(1)
          _item_1 = TabGroupAssignment(_tmpId, _tmpTabGroupId)
          _grpItemrelation.add(_item_1)
        }
      }
    } finally {
      // The statement is closed in finally because this method does not wrap it in use.
      _stmt.close()
    }
  }
}
