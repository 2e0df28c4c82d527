/*
 * Builds the Room database for site permissions. The open delegate creates, drops and opens the
 * single site_permissions table at schema version 1. The invalidation tracker watches that table,
 * and the DAO is created once, on first request. onOpen starts the tracker so that observed
 * queries hear of writes. No migrations, auto-migrations or provided type converters are
 * registered.
 */
package mozilla.components.feature.sitepermissions.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

/**
 * Room's implementation of [SitePermissionsDatabase], written by hand in the shape the annotation
 * processor gives, since the processor stays off.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName", "ktlint")
internal class SitePermissionsDatabase_Impl : SitePermissionsDatabase() {
  /**
   * Built on the first sitePermissionsDao() call and reused after that, so every caller shares one
   * DAO bound to this database.
   */
  private val _sitePermissionsDao: Lazy<SitePermissionsDao> = lazy {
      SitePermissionsDao_Impl(this)
  }

  /**
   * Version 1, with the same hash given as both identity and legacy hash; keep it equal to the
   * value createAllTables writes into room_master_table.
   */
  override fun createOpenDelegate(): RoomOpenDelegateMarker = object : RoomOpenDelegate(1,
      "42fec7aff2269ad9f51c305f0903f525", "42fec7aff2269ad9f51c305f0903f525") {
    public override fun createAllTables(connection: SQLiteConnection) {
      // One column per permission plus saved_at, all NOT NULL and keyed by origin, so an origin
      // has at most one row.
      connection.execSQL("CREATE TABLE IF NOT EXISTS `site_permissions` (`origin` TEXT NOT NULL, `location` INTEGER NOT NULL, `notification` INTEGER NOT NULL, `microphone` INTEGER NOT NULL, `camera` INTEGER NOT NULL, `bluetooth` INTEGER NOT NULL, `local_storage` INTEGER NOT NULL, `autoplay_audible` INTEGER NOT NULL, `autoplay_inaudible` INTEGER NOT NULL, `media_key_system_access` INTEGER NOT NULL, `cross_origin_storage_access` INTEGER NOT NULL, `local_device_access` INTEGER NOT NULL, `local_network_access` INTEGER NOT NULL, `saved_at` INTEGER NOT NULL, PRIMARY KEY(`origin`))")
      connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
      // INSERT OR REPLACE keeps a single identity row even if creation runs again.
      connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '42fec7aff2269ad9f51c305f0903f525')")
    }

    // Only the data table is dropped; room_master_table is left in place.
    public override fun dropAllTables(connection: SQLiteConnection) {
      connection.execSQL("DROP TABLE IF EXISTS `site_permissions`")
    }

    public override fun onCreate(connection: SQLiteConnection) {
    }

    public override fun onOpen(connection: SQLiteConnection) {
      // Must run on every open so that the tracker from createInvalidationTracker starts following
      // writes to site_permissions.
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

  /**
   * The two empty maps mean no shadow tables and no views; site_permissions is the only table
   * tracked.
   */
  override fun createInvalidationTracker(): InvalidationTracker =
      InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "site_permissions")

  /**
   * false because the table has no foreign keys, so none need deferring while it is cleared.
   */
  override fun clearAllTables() = super.performClear(false, "site_permissions")

  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> = mutableListOf()

  /**
   * The DAO maps to an empty list because it needs no provided type converters.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
      mapOf(SitePermissionsDao::class to emptyList())

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
      mutableSetOf()

  override fun sitePermissionsDao(): SitePermissionsDao = _sitePermissionsDao.value
}
