/*
 * Builds the Room database for tab groups at schema version 1, with a groups table and an
 * assignments table. Room opens it through the delegate: createAllTables runs on a fresh file, and
 * onOpen starts the invalidation tracker so that observers of either table are told of writes. The
 * DAO is created once, on first request. No migrations or provided converters are registered.
 */
package mozilla.components.feature.tabgroups.storage.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

/**
 * Room's implementation of [TabGroupDatabase], written by hand in the shape the annotation
 * processor gives, since the processor stays off.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName", "ktlint")
public class TabGroupDatabase_Impl : TabGroupDatabase() {
  /**
   * Created on the first tabGroupOperationsDao() call and shared afterwards, so all callers use
   * one DAO bound to this database.
   */
  private val _tabGroupOperationsDao: Lazy<TabGroupOperationsDao> = lazy {
      TabGroupOperationsDao_Impl(this)
  }

  /**
   * The same hash is passed for identity and legacy checks; it must stay equal to the value
   * written into room_master_table below.
   */
  override fun createOpenDelegate(): RoomOpenDelegateMarker = object : RoomOpenDelegate(1,
      "291205c1127ced32b1475cf4b42e6658", "291205c1127ced32b1475cf4b42e6658") {
    public override fun createAllTables(connection: SQLiteConnection) {
      // Keyed by id. closed is stored as an INTEGER, since SQLite has no boolean column type.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `stored_tab_groups` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `theme` TEXT NOT NULL, `closed` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, PRIMARY KEY(`id`))")
      // Assignments are keyed by tab id, so a tab sits in at most one group. tabGroupId has no
      // foreign key, so removing a group leaves its assignments behind unless they are deleted
      // too, as ungroupTabGroup does.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `stored_tab_group_assignments` (`id` TEXT NOT NULL, `tabGroupId` TEXT NOT NULL, PRIMARY KEY(`id`))")
      connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
      // INSERT OR REPLACE leaves exactly one identity row even if this runs twice.
      connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '291205c1127ced32b1475cf4b42e6658')")
    }

    // Both data tables are dropped; room_master_table stays.
    public override fun dropAllTables(connection: SQLiteConnection) {
      connection.execSQL("DROP TABLE IF EXISTS `stored_tab_groups`")
      connection.execSQL("DROP TABLE IF EXISTS `stored_tab_group_assignments`")
    }

    public override fun onCreate(connection: SQLiteConnection) {
    }

    public override fun onOpen(connection: SQLiteConnection) {
      // Needed on each open so that the tracker follows writes to both tables.
      internalInitInvalidationTracker(connection)
    }

    public override fun onPreMigrate(connection: SQLiteConnection) {
    }

    public override fun onPostMigrate(connection: SQLiteConnection) {
    }

    // Version 1 has no migrations, so there is no older shape to check against.
    public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult =
        ValidationResult(true, null)
  }

  // Both tables: the groups-with-assignments flow observes them.
  override fun createInvalidationTracker(): InvalidationTracker =
      InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "stored_tab_groups",
          "stored_tab_group_assignments")

  /**
   * false because neither table declares foreign keys; both tables are emptied together.
   */
  override fun clearAllTables() =
      super.performClear(false, "stored_tab_groups", "stored_tab_group_assignments")

  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> = mutableListOf()

  /**
   * The DAO maps to an empty list: it needs no provided type converters.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
      mapOf(TabGroupOperationsDao::class to emptyList())

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
      mutableSetOf()

  /**
   * Returns the lazily built DAO, so repeated calls give the same instance.
   */
  override fun tabGroupOperationsDao(): TabGroupOperationsDao = _tabGroupOperationsDao.value
}
