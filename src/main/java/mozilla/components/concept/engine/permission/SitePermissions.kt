/*
 * Holds one site's permission decisions and flattens them to a Parcel and back. writeToParcel
 * writes the origin, the ten statuses in the order of statuses, both autoplay values and then
 * savedAt. CREATOR reads them back in exactly that order, so any change to the fields or their
 * order must be made on both sides together.
 */
package mozilla.components.concept.engine.permission

import android.os.Parcel
import android.os.Parcelable

/**
 * The permissions a user has granted or refused to one site, keyed by [origin]. Parcelable so
 * that it can travel as a navigation argument.
 */
data class SitePermissions(
    val origin: String,
    val location: Status = Status.NO_DECISION,
    val notification: Status = Status.NO_DECISION,
    val microphone: Status = Status.NO_DECISION,
    val camera: Status = Status.NO_DECISION,
    val bluetooth: Status = Status.NO_DECISION,
    val localStorage: Status = Status.NO_DECISION,
    val autoplayAudible: AutoplayStatus = AutoplayStatus.BLOCKED,
    val autoplayInaudible: AutoplayStatus = AutoplayStatus.ALLOWED,
    val mediaKeySystemAccess: Status = Status.NO_DECISION,
    val crossOriginStorageAccess: Status = Status.NO_DECISION,
    val localDeviceAccess: Status = Status.NO_DECISION,
    val localNetworkAccess: Status = Status.NO_DECISION,
    val savedAt: Long,
) : Parcelable {

    /** A decision for one permission; [id] is the code it is stored under. */
    enum class Status(val id: Int) {
        /**
         * The Parcel stores ordinals, not these ids, so reordering the constants changes how a
         * written parcel decodes.
         */
        BLOCKED(-1), NO_DECISION(0), ALLOWED(1),
    }

    /** A decision for autoplay, which has no "ask" state; [id] is the code it is stored under. */
    enum class AutoplayStatus(val id: Int) {
        BLOCKED(-1), ALLOWED(1),
    }

    /**
     * Fixes the write order: s[0] to s[9] in createFromParcel map back to these ten fields in the
     * same sequence.
     */
    private val statuses: List<Status>
        get() = listOf(
            location, notification, microphone, camera, bluetooth, localStorage,
            mediaKeySystemAccess, crossOriginStorageAccess, localDeviceAccess, localNetworkAccess,
        )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(origin)
        statuses.forEach { dest.writeInt(it.ordinal) }
        dest.writeInt(autoplayAudible.ordinal)
        dest.writeInt(autoplayInaudible.ordinal)
        dest.writeLong(savedAt)
    }

    companion object CREATOR : Parcelable.Creator<SitePermissions> {
        override fun createFromParcel(source: Parcel): SitePermissions {
            val origin = requireNotNull(source.readString())
            // Ten reads match the ten entries of statuses. An ordinal outside the enum throws
            // IndexOutOfBoundsException.
            val s = List(10) { Status.entries[source.readInt()] }
            val audible = AutoplayStatus.entries[source.readInt()]
            val inaudible = AutoplayStatus.entries[source.readInt()]
            // The autoplay values sit between s[5] and s[6] because the constructor takes them
            // there, not because the parcel holds them there.
            return SitePermissions(
                origin, s[0], s[1], s[2], s[3], s[4], s[5], audible, inaudible,
                s[6], s[7], s[8], s[9], source.readLong(),
            )
        }

        override fun newArray(size: Int): Array<SitePermissions?> = arrayOfNulls(size)
    }
}
