/*
 * Declares the suspending reads and writes of the site_permissions table and a paged source of its
 * rows; SitePermissionsDatabase.sitePermissionsDao() hands out an instance.
 */
package mozilla.components.feature.sitepermissions.db

import androidx.paging.DataSource

/**
 * Reads and writes the `site_permissions` table.
 */
internal interface SitePermissionsDao {
    suspend fun insert(sitePermissions: SitePermissionsEntity): Long

    suspend fun update(sitePermissions: SitePermissionsEntity)

    suspend fun deleteSitePermissions(sitePermissionsEntity: SitePermissionsEntity)

    suspend fun deleteAllSitePermissions()

    /** Every row, newest [SitePermissionsEntity.savedAt] first. */
    fun getSitePermissionsPaged(): DataSource.Factory<Int, SitePermissionsEntity>

    /**
     * Looks up by origin, the table's primary key, so at most one row can match.
     */
    suspend fun getSitePermissionsBy(origin: String): SitePermissionsEntity?
}
