/*
 * Stores, updates, deletes and reads per-origin site permission rows in the `site_permissions`
 * SQLite table through Room. The constructor builds three statement adapters once, and each turns
 * a SitePermissionsEntity into a bound INSERT, UPDATE or DELETE statement keyed by `origin`. The
 * suspend write methods run those adapters through `performSuspending` on a writable connection
 * inside a transaction. Permission enums cross the database boundary as integer columns through
 * one shared StatusConverter, which SitePermissionsDataSource also reaches through this DAO when
 * it converts paged rows. Reads either fetch a single row by origin or give the paging library a
 * DataSource.Factory that lists the newest `saved_at` first.
 */
package mozilla.components.feature.sitepermissions.db

import androidx.paging.DataSource
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

@Suppress(names = ["unused", "ktlint:standard:function-naming", "ktlint:standard:property-naming"])
internal class SitePermissionsDao_Impl (
    __db: RoomDatabase,
) : SitePermissionsDao {
    /**
     * This field is internal so that SitePermissionsDataSource can use the same converter through
     * the DAO. Writes and paged reads therefore share one integer mapping for every status column.
     */
    internal val __statusConverter: StatusConverter = StatusConverter()

    private val __db: RoomDatabase

    /**
     * Each adapter is assigned exactly once in init and holds its SQL text and binding logic for
     * the life of the DAO.
     */
    private val __insertAdapterOfSitePermissionsEntity: EntityInsertAdapter<SitePermissionsEntity>

    private val __deleteAdapterOfSitePermissionsEntity: EntityDeleteOrUpdateAdapter<SitePermissionsEntity>

    private val __updateAdapterOfSitePermissionsEntity: EntityDeleteOrUpdateAdapter<SitePermissionsEntity>
    init {
        this.__db = __db
        // With OR ABORT, a row that breaks a table constraint aborts the statement and the insert
        // throws. The existing row is not replaced.
        this.__insertAdapterOfSitePermissionsEntity = object : EntityInsertAdapter<SitePermissionsEntity>() {
            protected override fun createQuery(): String = "INSERT OR ABORT INTO `site_permissions` (`origin`,`location`,`notification`,`microphone`,`camera`,`bluetooth`,`local_storage`,`autoplay_audible`,`autoplay_inaudible`,`media_key_system_access`,`cross_origin_storage_access`,`local_device_access`,`local_network_access`,`saved_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Parameter indexes must follow the column order in `createQuery` one for one, or
            // values land in the wrong columns. Each status is converted to an Int and widened to
            // Long because SQLite binds integers as 64-bit values.
            protected override fun bind(statement: SQLiteStatement, entity: SitePermissionsEntity) {
                statement.bindText(1, entity.origin)
                statement.bindLong(2, __statusConverter.fromStatus(entity.location).toLong())
                statement.bindLong(3, __statusConverter.fromStatus(entity.notification).toLong())
                statement.bindLong(4, __statusConverter.fromStatus(entity.microphone).toLong())
                statement.bindLong(5, __statusConverter.fromStatus(entity.camera).toLong())
                statement.bindLong(6, __statusConverter.fromStatus(entity.bluetooth).toLong())
                statement.bindLong(7, __statusConverter.fromStatus(entity.localStorage).toLong())
                // The two autoplay columns use `fromAutoplayStatus`, which is a separate mapping
                // from the one used for the other status columns.
                statement.bindLong(8, __statusConverter.fromAutoplayStatus(entity.autoplayAudible).toLong())
                statement.bindLong(9, __statusConverter.fromAutoplayStatus(entity.autoplayInaudible).toLong())
                statement.bindLong(10, __statusConverter.fromStatus(entity.mediaKeySystemAccess).toLong())
                statement.bindLong(11, __statusConverter.fromStatus(entity.crossOriginStorageAccess).toLong())
                statement.bindLong(12, __statusConverter.fromStatus(entity.localDeviceAccess).toLong())
                statement.bindLong(13, __statusConverter.fromStatus(entity.localNetworkAccess).toLong())
                // `savedAt` is stored unchanged, and `getSitePermissionsPaged` sorts by this
                // column in descending order.
                statement.bindLong(14, entity.savedAt)
            }
        }
        // The row is matched by origin alone, so every other field of the passed entity is
        // ignored.
        this.__deleteAdapterOfSitePermissionsEntity = object : EntityDeleteOrUpdateAdapter<SitePermissionsEntity>() {
            protected override fun createQuery(): String = "DELETE FROM `site_permissions` WHERE `origin` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: SitePermissionsEntity) {
                statement.bindText(1, entity.origin)
            }
        }
        this.__updateAdapterOfSitePermissionsEntity = object : EntityDeleteOrUpdateAdapter<SitePermissionsEntity>() {
            // The WHERE clause and the SET clause for `origin` both receive `entity.origin`. An
            // update therefore rewrites the origin to the same value and cannot move a row to a
            // different origin. An origin with no row changes nothing.
            protected override fun createQuery(): String = "UPDATE OR ABORT `site_permissions` SET `origin` = ?,`location` = ?,`notification` = ?,`microphone` = ?,`camera` = ?,`bluetooth` = ?,`local_storage` = ?,`autoplay_audible` = ?,`autoplay_inaudible` = ?,`media_key_system_access` = ?,`cross_origin_storage_access` = ?,`local_device_access` = ?,`local_network_access` = ?,`saved_at` = ? WHERE `origin` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: SitePermissionsEntity) {
                statement.bindText(1, entity.origin)
                statement.bindLong(2, __statusConverter.fromStatus(entity.location).toLong())
                statement.bindLong(3, __statusConverter.fromStatus(entity.notification).toLong())
                statement.bindLong(4, __statusConverter.fromStatus(entity.microphone).toLong())
                statement.bindLong(5, __statusConverter.fromStatus(entity.camera).toLong())
                statement.bindLong(6, __statusConverter.fromStatus(entity.bluetooth).toLong())
                statement.bindLong(7, __statusConverter.fromStatus(entity.localStorage).toLong())
                statement.bindLong(8, __statusConverter.fromAutoplayStatus(entity.autoplayAudible).toLong())
                statement.bindLong(9, __statusConverter.fromAutoplayStatus(entity.autoplayInaudible).toLong())
                statement.bindLong(10, __statusConverter.fromStatus(entity.mediaKeySystemAccess).toLong())
                statement.bindLong(11, __statusConverter.fromStatus(entity.crossOriginStorageAccess).toLong())
                statement.bindLong(12, __statusConverter.fromStatus(entity.localDeviceAccess).toLong())
                statement.bindLong(13, __statusConverter.fromStatus(entity.localNetworkAccess).toLong())
                statement.bindLong(14, entity.savedAt)
                // Parameter 15 is the WHERE clause's origin, bound after the 14 SET values.
                statement.bindText(15, entity.origin)
            }
        }
    }

    /**
     * `performSuspending(db, false, true)` runs the block on a writable connection inside a
     * transaction. `insertAndReturnId` returns the SQLite rowid of the new row.
     */
    override suspend fun insert(sitePermissions: SitePermissionsEntity): Long = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfSitePermissionsEntity.insertAndReturnId(_connection, sitePermissions)
    }

    /**
     * The count of affected rows from `handle` is dropped because the return type is Unit, so
     * updating an origin with no row completes silently.
     */
    override suspend fun update(sitePermissions: SitePermissionsEntity): Unit = performSuspending(__db, false, true) { _connection ->
        __updateAdapterOfSitePermissionsEntity.handle(_connection, sitePermissions)
    }

    /**
     * A missing origin deletes nothing and raises no error, because the affected-row count is
     * discarded here as well.
     */
    override suspend fun deleteSitePermissions(sitePermissionsEntity: SitePermissionsEntity): Unit = performSuspending(__db, false, true) { _connection ->
        __deleteAdapterOfSitePermissionsEntity.handle(_connection, sitePermissionsEntity)
    }

    /**
     * This single parameterless statement removes every row in one `step`. The `finally` block
     * closes the statement even if `step` throws.
     */
    override suspend fun deleteAllSitePermissions(): Unit = performSuspending(__db, false, true) { _connection ->
        val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM site_permissions")
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * The query is acquired once with zero arguments and shared by every DataSource this factory
     * creates. The table name passed to each new SitePermissionsDataSource lets Room invalidate
     * that source when `site_permissions` changes.
     */
    override fun getSitePermissionsPaged(): DataSource.Factory<Int, SitePermissionsEntity> {
        val _sql: String = "SELECT * FROM site_permissions ORDER BY saved_at DESC"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        return object : DataSource.Factory<Int, SitePermissionsEntity>() {
            override fun create(): DataSource<Int, SitePermissionsEntity> =
                SitePermissionsDataSource(_statement, this@SitePermissionsDao_Impl, __db, "site_permissions")
        }
    }

    /**
     * This returns null when no row has the given origin, and LIMIT 1 caps the result at one row.
     * It runs read-only and outside a transaction (`true, false`).
     */
    override suspend fun getSitePermissionsBy(origin: String): SitePermissionsEntity? {
        val _sql: String = "SELECT * FROM site_permissions where origin =? LIMIT 1"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, origin)
                // Column indexes are resolved by name before stepping, and `getColumnIndexOrThrow`
                // throws if a column is absent from the result.
                val _columnIndexOfOrigin: Int = getColumnIndexOrThrow(_stmt, "origin")
                val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
                val _columnIndexOfNotification: Int = getColumnIndexOrThrow(_stmt, "notification")
                val _columnIndexOfMicrophone: Int = getColumnIndexOrThrow(_stmt, "microphone")
                val _columnIndexOfCamera: Int = getColumnIndexOrThrow(_stmt, "camera")
                val _columnIndexOfBluetooth: Int = getColumnIndexOrThrow(_stmt, "bluetooth")
                val _columnIndexOfLocalStorage: Int = getColumnIndexOrThrow(_stmt, "local_storage")
                val _columnIndexOfAutoplayAudible: Int = getColumnIndexOrThrow(_stmt, "autoplay_audible")
                val _columnIndexOfAutoplayInaudible: Int = getColumnIndexOrThrow(_stmt, "autoplay_inaudible")
                val _columnIndexOfMediaKeySystemAccess: Int = getColumnIndexOrThrow(_stmt, "media_key_system_access")
                val _columnIndexOfCrossOriginStorageAccess: Int = getColumnIndexOrThrow(_stmt, "cross_origin_storage_access")
                val _columnIndexOfLocalDeviceAccess: Int = getColumnIndexOrThrow(_stmt, "local_device_access")
                val _columnIndexOfLocalNetworkAccess: Int = getColumnIndexOrThrow(_stmt, "local_network_access")
                val _columnIndexOfSavedAt: Int = getColumnIndexOrThrow(_stmt, "saved_at")
                val _result: SitePermissionsEntity?
                if (_stmt.step()) {
                    // Each Status column must convert to a non-null value. A stored integer that
                    // `toStatus` maps to null makes `error()` throw IllegalStateException, and the
                    // whole lookup fails. The autoplay columns are assigned without a null check.
                    _result = SitePermissionsEntity(origin = _stmt.getText(_columnIndexOfOrigin),
                        location = __statusConverter.toStatus(_stmt.getLong(_columnIndexOfLocation).toInt())
                            ?: error("Expected NON-NULL 'mozilla.components.concept.engine.permission.SitePermissions.Status', but it was NULL."),
                        notification = __statusConverter.toStatus(_stmt.getLong(_columnIndexOfNotification).toInt())
                            ?: error("Expected NON-NULL 'mozilla.components.concept.engine.permission.SitePermissions.Status', but it was NULL."),
                        microphone = __statusConverter.toStatus(_stmt.getLong(_columnIndexOfMicrophone).toInt())
                            ?: error("Expected NON-NULL 'mozilla.components.concept.engine.permission.SitePermissions.Status', but it was NULL."),
                        camera = __statusConverter.toStatus(_stmt.getLong(_columnIndexOfCamera).toInt())
                            ?: error("Expected NON-NULL 'mozilla.components.concept.engine.permission.SitePermissions.Status', but it was NULL."),
                        bluetooth = __statusConverter.toStatus(_stmt.getLong(_columnIndexOfBluetooth).toInt())
                            ?: error("Expected NON-NULL 'mozilla.components.concept.engine.permission.SitePermissions.Status', but it was NULL."),
                        localStorage = __statusConverter.toStatus(_stmt.getLong(_columnIndexOfLocalStorage).toInt())
                            ?: error("Expected NON-NULL 'mozilla.components.concept.engine.permission.SitePermissions.Status', but it was NULL."),
                        autoplayAudible = __statusConverter.toAutoplayStatus(_stmt.getLong(_columnIndexOfAutoplayAudible).toInt()),
                        autoplayInaudible = __statusConverter.toAutoplayStatus(_stmt.getLong(_columnIndexOfAutoplayInaudible).toInt()),
                        mediaKeySystemAccess = __statusConverter.toStatus(_stmt.getLong(_columnIndexOfMediaKeySystemAccess).toInt())
                            ?: error("Expected NON-NULL 'mozilla.components.concept.engine.permission.SitePermissions.Status', but it was NULL."),
                        crossOriginStorageAccess = __statusConverter.toStatus(_stmt.getLong(_columnIndexOfCrossOriginStorageAccess).toInt())
                            ?: error("Expected NON-NULL 'mozilla.components.concept.engine.permission.SitePermissions.Status', but it was NULL."),
                        localDeviceAccess = __statusConverter.toStatus(_stmt.getLong(_columnIndexOfLocalDeviceAccess).toInt())
                            ?: error("Expected NON-NULL 'mozilla.components.concept.engine.permission.SitePermissions.Status', but it was NULL."),
                        localNetworkAccess = __statusConverter.toStatus(_stmt.getLong(_columnIndexOfLocalNetworkAccess).toInt())
                            ?: error("Expected NON-NULL 'mozilla.components.concept.engine.permission.SitePermissions.Status', but it was NULL."),
                        savedAt = _stmt.getLong(_columnIndexOfSavedAt)
                    )
                } else {
                    _result = null
                }
                _result
            } finally {
                // Closing in `finally` releases the statement on a normal return, on a null result
                // and on the error paths above.
                _stmt.close()
            }
        }
    }
}
