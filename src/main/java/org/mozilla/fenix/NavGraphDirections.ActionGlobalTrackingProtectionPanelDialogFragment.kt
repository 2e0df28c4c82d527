/*
 * Builds the arguments for one navigation action into a Bundle under fixed string keys, read
 * through the arguments getter. The six constructor values are read-only, so every read of the
 * getter yields the same entries. equals, hashCode and toString walk the same six values, so two
 * instances built from equal values compare equal. The two object-typed values are stored as
 * Parcelable or Serializable, whichever their class implements, chosen by a runtime class check.
 */
package org.mozilla.fenix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import mozilla.components.concept.engine.permission.SitePermissions
import org.mozilla.fenix.trackingprotection.CookieBannerUIMode
import org.mozilla.fennec_fdroid.R

class ActionGlobalTrackingProtectionPanelDialogFragment(

    val sessionId: String,

    val url: String,

    val trackingProtectionEnabled: Boolean,

    val cookieBannerUIMode: CookieBannerUIMode,

    val sitePermissions: SitePermissions?,

    val gravity: Int

) : NavDirections {
    /**
     * Resource id of the action in the navigation graph; it is the same for every instance, so
     * equals and hashCode leave it out.
     */
    override val actionId: Int = R.id.action_global_trackingProtectionPanelDialogFragment

    /**
     * A new Bundle is built on each read, so changes made to a returned Bundle do not carry over
     * to the next read.
     */
    override val arguments: Bundle
        @Suppress("CyclomaticComplexMethod", "DEPRECATIONLEVEL_ERROR")
        get() {
            val result = Bundle()
            result.putString("sessionId", this.sessionId)
            result.putString("url", this.url)
            result.putBoolean("trackingProtectionEnabled", this.trackingProtectionEnabled)
            // The check runs on the declared class, not the value, so every instance takes the
            // same branch; if the class implements neither interface, the getter throws instead of
            // returning a Bundle without this key.
            if (Parcelable::class.java.isAssignableFrom(CookieBannerUIMode::class.java)) {
                result.putParcelable("cookieBannerUIMode", this.cookieBannerUIMode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CookieBannerUIMode::class.java)) {
                result.putSerializable("cookieBannerUIMode", this.cookieBannerUIMode as Serializable)
            } else {
                throw UnsupportedOperationException(CookieBannerUIMode::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putInt("gravity", this.gravity)
            // Unlike cookieBannerUIMode, this value may be null; the nullable casts let a null
            // pass through and be stored as a null entry under the key.
            if (Parcelable::class.java.isAssignableFrom(SitePermissions::class.java)) {
                result.putParcelable("sitePermissions", this.sitePermissions as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(SitePermissions::class.java)) {
                result.putSerializable("sitePermissions", this.sitePermissions as Serializable?)
            } else {
                throw UnsupportedOperationException(SitePermissions::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    @Suppress("CyclomaticComplexMethod")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is
                ActionGlobalTrackingProtectionPanelDialogFragment) return false
        if (this.sessionId != other.sessionId) return false
        if (this.url != other.url) return false
        if (this.trackingProtectionEnabled != other.trackingProtectionEnabled) return false
        if (this.cookieBannerUIMode != other.cookieBannerUIMode) return false
        if (this.sitePermissions != other.sitePermissions) return false
        if (this.gravity != other.gravity) return false
        return true
    }

    override fun hashCode(): Int {
        var result = sessionId.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + trackingProtectionEnabled.hashCode()
        result = 31 * result + cookieBannerUIMode.hashCode()
        // A null sitePermissions adds 0 here, matching equals, which treats two nulls as equal.
        result = 31 * result + (sitePermissions?.hashCode() ?: 0)
        result = 31 * result + gravity
        return result
    }

    override fun toString(): String {
        return "ActionGlobalTrackingProtectionPanelDialogFragment(sessionId=" +
                "$sessionId, url=$url, trackingProtectionEnabled=$trackingProtectionEnabled, " +
                "cookieBannerUIMode=$cookieBannerUIMode, sitePermissions=$sitePermissions, " +
                "gravity=$gravity)"
    }
}
