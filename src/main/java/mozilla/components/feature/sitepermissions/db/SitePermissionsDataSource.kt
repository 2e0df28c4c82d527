/*
 * Converts pages of the `site_permissions` query into SitePermissionsEntity objects for the paging
 * library. LimitOffsetDataSource runs the shared query in LIMIT/OFFSET windows and passes each
 * window's cursor to `convertRows`. `convertRows` reads the columns by name and maps the integers
 * back to permission enums. It does this through the StatusConverter owned by
 * SitePermissionsDao_Impl, the same one used for writes. The DAO's factory creates each instance
 * with that query and the table name to watch.
 */
package mozilla.components.feature.sitepermissions.db

import android.database.Cursor

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.CursorSQLiteStatement
import androidx.room.paging.LimitOffsetDataSource
import androidx.room.util.getColumnIndexOrThrow

import mozilla.components.concept.engine.permission.SitePermissions

/**
 * The `false` argument runs the count and page queries without wrapping them in a transaction. The
 * `tables` argument lists the tables whose changes invalidate this source.
 */
internal class SitePermissionsDataSource (
    sqLiteQuery: RoomSQLiteQuery,
    private val `_dao`: SitePermissionsDao_Impl,
    db: RoomDatabase,
    vararg tables: String,
) : LimitOffsetDataSource<SitePermissionsEntity>(db, sqLiteQuery, false, *tables) {
    /**
     * Column indexes are resolved once per page rather than once per row. The cursor is wrapped in
     * CursorSQLiteStatement because `getColumnIndexOrThrow` takes a SQLiteStatement, and a missing
     * column throws. An empty cursor yields an empty list.
     */
    protected override fun convertRows(cursor: Cursor): MutableList<SitePermissionsEntity> {
        val _cursor: Cursor = cursor
        // The wrapper reads through the same cursor. Moving `_cursor` therefore also moves the row
        // that `statement.getText` sees.
        val statement = CursorSQLiteStatement(cursor)
		val _columnIndexOfOrigin: Int = getColumnIndexOrThrow(statement, "origin")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(statement, "location")
        val _columnIndexOfNotification: Int = getColumnIndexOrThrow(statement, "notification")
        val _columnIndexOfMicrophone: Int = getColumnIndexOrThrow(statement, "microphone")
        val _columnIndexOfCamera: Int = getColumnIndexOrThrow(statement, "camera")
        val _columnIndexOfBluetooth: Int = getColumnIndexOrThrow(statement, "bluetooth")
        val _columnIndexOfLocalStorage: Int = getColumnIndexOrThrow(statement, "local_storage")
        val _columnIndexOfAutoplayAudible: Int = getColumnIndexOrThrow(statement, "autoplay_audible")
        val _columnIndexOfAutoplayInaudible: Int = getColumnIndexOrThrow(statement, "autoplay_inaudible")
        val _columnIndexOfMediaKeySystemAccess: Int = getColumnIndexOrThrow(statement, "media_key_system_access")
        val _columnIndexOfCrossOriginStorageAccess: Int = getColumnIndexOrThrow(statement, "cross_origin_storage_access")
        val _columnIndexOfLocalDeviceAccess: Int = getColumnIndexOrThrow(statement, "local_device_access")
        val _columnIndexOfLocalNetworkAccess: Int = getColumnIndexOrThrow(statement, "local_network_access")
        val _columnIndexOfSavedAt: Int = getColumnIndexOrThrow(statement, "saved_at")		
		val _result: MutableList<SitePermissionsEntity> = ArrayList<SitePermissionsEntity>()
        // The cursor starts before the first row, so `moveToNext` visits each row of the window
        // once, in the query's `saved_at` descending order.
        while (_cursor.moveToNext()) {
            val _item: SitePermissionsEntity
            val _tmpOrigin: String
            // Origin is read through the wrapper, while the remaining columns are read from the
            // cursor directly. Both read the current row.
            _tmpOrigin = statement.getText(_columnIndexOfOrigin)
            val _tmpLocation: SitePermissions.Status
            // A stored integer that `toStatus` maps to null makes `error()` throw
            // IllegalStateException. This fails the whole page load rather than skipping the row.
            _tmpLocation = _dao.__statusConverter.toStatus(_cursor.getLong(_columnIndexOfLocation).toInt())
                ?: error("Expected NON-NULL 'mozilla.components.concept.engine.permission.SitePermissions.Status', but it was NULL.")
			val _tmpNotification: SitePermissions.Status
            _tmpNotification = _dao.__statusConverter.toStatus(_cursor.getLong(_columnIndexOfNotification).toInt())
                ?: error("Expected NON-NULL 'mozilla.components.concept.engine.permission.SitePermissions.Status', but it was NULL.")
			val _tmpMicrophone: SitePermissions.Status
            _tmpMicrophone = _dao.__statusConverter.toStatus(_cursor.getLong(_columnIndexOfMicrophone).toInt())
                ?: error("Expected NON-NULL 'mozilla.components.concept.engine.permission.SitePermissions.Status', but it was NULL.")
			val _tmpCamera: SitePermissions.Status
            _tmpCamera = _dao.__statusConverter.toStatus(_cursor.getLong(_columnIndexOfCamera).toInt())
                ?: error("Expected NON-NULL 'mozilla.components.concept.engine.permission.SitePermissions.Status', but it was NULL.")
			val _tmpBluetooth: SitePermissions.Status
            _tmpBluetooth = _dao.__statusConverter.toStatus(_cursor.getLong(_columnIndexOfBluetooth).toInt())
                ?: error("Expected NON-NULL 'mozilla.components.concept.engine.permission.SitePermissions.Status', but it was NULL.")
			val _tmpLocalStorage: SitePermissions.Status
            _tmpLocalStorage = _dao.__statusConverter.toStatus(_cursor.getLong(_columnIndexOfLocalStorage).toInt())
                ?: error("Expected NON-NULL 'mozilla.components.concept.engine.permission.SitePermissions.Status', but it was NULL.")
			val _tmpAutoplayAudible: SitePermissions.AutoplayStatus
            // The autoplay columns are assigned without a null check, unlike the Status columns.
            _tmpAutoplayAudible = _dao.__statusConverter.toAutoplayStatus(_cursor.getLong(_columnIndexOfAutoplayAudible).toInt())            
			val _tmpAutoplayInaudible: SitePermissions.AutoplayStatus
            _tmpAutoplayInaudible = _dao.__statusConverter.toAutoplayStatus(_cursor.getLong(_columnIndexOfAutoplayInaudible).toInt())            
			val _tmpMediaKeySystemAccess: SitePermissions.Status
            _tmpMediaKeySystemAccess = _dao.__statusConverter.toStatus(_cursor.getLong(_columnIndexOfMediaKeySystemAccess).toInt())
                ?: error("Expected NON-NULL 'mozilla.components.concept.engine.permission.SitePermissions.Status', but it was NULL.")
			val _tmpCrossOriginStorageAccess: SitePermissions.Status
            _tmpCrossOriginStorageAccess = _dao.__statusConverter.toStatus(_cursor.getLong(_columnIndexOfCrossOriginStorageAccess).toInt())
                ?: error("Expected NON-NULL 'mozilla.components.concept.engine.permission.SitePermissions.Status', but it was NULL.")
			val _tmpLocalDeviceAccess: SitePermissions.Status
            _tmpLocalDeviceAccess = _dao.__statusConverter.toStatus(_cursor.getLong(_columnIndexOfLocalDeviceAccess).toInt())
                ?: error("Expected NON-NULL 'mozilla.components.concept.engine.permission.SitePermissions.Status', but it was NULL.")
			val _tmpLocalNetworkAccess: SitePermissions.Status
            _tmpLocalNetworkAccess = _dao.__statusConverter.toStatus(_cursor.getLong(_columnIndexOfLocalNetworkAccess).toInt())
                ?: error("Expected NON-NULL 'mozilla.components.concept.engine.permission.SitePermissions.Status', but it was NULL.")
			val _tmpSavedAt: Long
            // `savedAt` is read back as the raw long stored at write time, with no conversion.
            _tmpSavedAt = _cursor.getLong(_columnIndexOfSavedAt)
			
            _item = SitePermissionsEntity(origin = _tmpOrigin, location = _tmpLocation, notification = _tmpNotification, microphone = _tmpMicrophone, 
			camera = _tmpCamera, bluetooth = _tmpBluetooth, localStorage = _tmpLocalStorage, autoplayAudible = _tmpAutoplayAudible, 
			autoplayInaudible = _tmpAutoplayInaudible, mediaKeySystemAccess = _tmpMediaKeySystemAccess, crossOriginStorageAccess = _tmpCrossOriginStorageAccess, localDeviceAccess = _tmpLocalDeviceAccess, 
			localNetworkAccess = _tmpLocalNetworkAccess, savedAt = _tmpSavedAt)
			
            // Items are appended in cursor order, so the returned page keeps the query's
            // newest-first ordering.
            _result.add(_item)
        }
        return _result
    }
}
