package mozilla.components.feature.sitepermissions.db

import mozilla.components.concept.engine.permission.SitePermissions.AutoplayStatus
import mozilla.components.concept.engine.permission.SitePermissions.Status

/**
 * A row of the `site_permissions` table: the decisions stored for one [origin].
 */
internal data class SitePermissionsEntity(
    val origin: String,
    val location: Status,
    val notification: Status,
    val microphone: Status,
    val camera: Status,
    val bluetooth: Status,
    val localStorage: Status,
    val autoplayAudible: AutoplayStatus,
    val autoplayInaudible: AutoplayStatus,
    val mediaKeySystemAccess: Status,
    val crossOriginStorageAccess: Status,
    val localDeviceAccess: Status,
    val localNetworkAccess: Status,
    val savedAt: Long,
)
