/*
 * Gives access to the site-permissions DAO; SitePermissionsDatabase_Impl supplies the table setup
 * and builds the DAO.
 */
package mozilla.components.feature.sitepermissions.db

import androidx.room.RoomDatabase

/**
 * The database of the permissions stored per site.
 */
internal abstract class SitePermissionsDatabase : RoomDatabase() {
    abstract fun sitePermissionsDao(): SitePermissionsDao
}
