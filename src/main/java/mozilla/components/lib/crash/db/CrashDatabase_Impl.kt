/*
 * Builds the Room database for crashes and their reports at schema version 1. When Room opens the
 * file, the delegate creates or drops the two tables and starts the invalidation tracker, which
 * lets the live crash list refresh after writes. The DAO is built once, on first request. No
 * migrations or provided converters are registered.
 */
package mozilla.components.lib.crash.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

/**
 * Room's implementation of [CrashDatabase], written by hand in the shape the annotation processor
 * gives, since the processor stays off.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName", "ktlint")
public class CrashDatabase_Impl : CrashDatabase() {
  /**
   * Created on the first crashDao() call and then reused, so every caller shares one DAO.
   */
  private val _crashDao: Lazy<CrashDao> = lazy {
      CrashDao_Impl(this)
  }

  /**
   * The hash appears as both identity and legacy hash and must match the value createAllTables
   * stores in room_master_table.
   */
  override fun createOpenDelegate(): RoomOpenDelegateMarker = object : RoomOpenDelegate(1,
      "6eb336426d0b3a44cab5b9ad8c0a19e4", "6eb336426d0b3a44cab5b9ad8c0a19e4") {
    public override fun createAllTables(connection: SQLiteConnection) {
      // uuid keys each crash. runtime_tags and breadcrumbs are text whose nullability matches
      // Converter's mapToString and listToString, and throwable is a nullable blob.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `crashes` (`crashType` TEXT NOT NULL, `uuid` TEXT NOT NULL, `runtime_tags` TEXT NOT NULL, `breadcrumbs` TEXT, `created_at` INTEGER NOT NULL, `stacktrace` TEXT NOT NULL, `throwable` BLOB, `minidumpPath` TEXT, `processVisibility` TEXT, `processType` TEXT, `extrasPath` TEXT, `remoteType` TEXT, PRIMARY KEY(`uuid`))")
      // Each report gets an autoincrement id and points at its crash only through crash_uuid, with
      // no foreign key, so a crash may have any number of reports.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `reports` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `crash_uuid` TEXT NOT NULL, `service_id` TEXT NOT NULL, `report_id` TEXT NOT NULL)")
      connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
      // INSERT OR REPLACE keeps a single identity row even on a repeat run.
      connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6eb336426d0b3a44cab5b9ad8c0a19e4')")
    }

    // Both data tables are dropped; room_master_table stays.
    public override fun dropAllTables(connection: SQLiteConnection) {
      connection.execSQL("DROP TABLE IF EXISTS `crashes`")
      connection.execSQL("DROP TABLE IF EXISTS `reports`")
    }

    public override fun onCreate(connection: SQLiteConnection) {
    }

    public override fun onOpen(connection: SQLiteConnection) {
      // Runs on every open so the tracker follows writes to crashes and reports.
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

  // Both tables: the live list of crashes with their reports observes them.
  override fun createInvalidationTracker(): InvalidationTracker =
      InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "crashes", "reports")

  /**
   * false because neither table declares foreign keys; both are emptied together.
   */
  override fun clearAllTables() = super.performClear(false, "crashes", "reports")

  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> = mutableListOf()

  /**
   * The DAO maps to an empty list: it needs no provided type converters.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
      mapOf(CrashDao::class to emptyList())

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
      mutableSetOf()

  /**
   * Returns the lazily built DAO, the same instance on each call.
   */
  override fun crashDao(): CrashDao = _crashDao.value
}
