/*
 * Maps each permission enum to its id for storage, and back by scanning the enum entries. Reading
 * Status gives null for an unknown code, while autoplay falls back to BLOCKED.
 */
package mozilla.components.feature.sitepermissions.db

import mozilla.components.concept.engine.permission.SitePermissions.AutoplayStatus
import mozilla.components.concept.engine.permission.SitePermissions.Status

/**
 * Stores the permission enums as their integer ids.
 */
internal class StatusConverter {
    /**
     * The round trip holds only while ids are unique, because firstOrNull takes the first match.
     */
    fun fromStatus(status: Status): Int = status.id

    /** Null for a code no [Status] has. */
    fun toStatus(code: Int): Status? = Status.entries.firstOrNull { it.id == code }

    fun fromAutoplayStatus(status: AutoplayStatus): Int = status.id

    /** An unknown code reads as [AutoplayStatus.BLOCKED]. */
    fun toAutoplayStatus(code: Int): AutoplayStatus =
        AutoplayStatus.entries.firstOrNull { it.id == code } ?: AutoplayStatus.BLOCKED
}
