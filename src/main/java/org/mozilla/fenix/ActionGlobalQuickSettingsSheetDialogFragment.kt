/*
 * Describes a navigation move to the quick settings sheet for one tab. It bundles the tab's title,
 * URL, security and PDF flags, site permissions, permission highlights, tracking protection and
 * cookie banner state, a gravity value and a certificate name. Reading arguments turns these
 * eleven values into a fresh Bundle, choosing Parcelable or Serializable storage for the three
 * object types other than String and throwing if a type supports neither. equals checks every
 * value, and hashCode mixes all eleven with the 31 multiplier in constructor order, so both must
 * be updated together when a parameter is added.
 */
package org.mozilla.fenix

import android.os.Bundle
import android.os.Parcelable
import org.mozilla.fennec_fdroid.R
import androidx.navigation.NavDirections
import java.io.Serializable
import mozilla.components.browser.state.state.content.PermissionHighlightsState
import mozilla.components.concept.engine.permission.SitePermissions
import org.mozilla.fenix.trackingprotection.CookieBannerUIMode

class ActionGlobalQuickSettingsSheetDialogFragment(
  public val sessionId: String,
  public val title: String,
  public val url: String,
  public val isLocalPdf: Boolean,
  public val isSecured: Boolean,
  public val sitePermissions: SitePermissions?,
  public val permissionHighlights: PermissionHighlightsState,
  public val isTrackingProtectionEnabled: Boolean,
  public val cookieBannerUIMode: CookieBannerUIMode,
  public val gravity: Int,
  public val certificateName: String
) : NavDirections {
  override val actionId: Int = R.id.action_global_quickSettingsSheetDialogFragment

  /**
   * The put order here differs from the constructor order. Bundle lookups go by key, so the order
   * has no effect, but each key string must match the name the reading side looks up.
   */
  override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("sessionId", this.sessionId)
    result.putString("title", this.title)
    result.putString("url", this.url)
    result.putBoolean("isLocalPdf", this.isLocalPdf)
    result.putBoolean("isSecured", this.isSecured)
    // sitePermissions is nullable, so the casts use Parcelable? and Serializable?, which lets a
    // null value be stored under the key instead of failing the cast. The branch depends only on
    // the class of SitePermissions, so a null value still goes down the branch that its type
    // selects.
    if (Parcelable::class.java.isAssignableFrom(SitePermissions::class.java)) {
      result.putParcelable("sitePermissions", this.sitePermissions as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SitePermissions::class.java)) {
      result.putSerializable("sitePermissions", this.sitePermissions as Serializable?)
    } else {
      throw UnsupportedOperationException(SitePermissions::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putInt("gravity", this.gravity)
    result.putString("certificateName", this.certificateName)
    if (Parcelable::class.java.isAssignableFrom(PermissionHighlightsState::class.java)) {
      result.putParcelable("permissionHighlights", this.permissionHighlights as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PermissionHighlightsState::class.java)) {
      result.putSerializable("permissionHighlights", this.permissionHighlights as Serializable)
    } else {
      // The three type checks run in sequence and each can throw on its own, so when one throws,
      // the values already put are discarded along with the half-built Bundle.
      throw UnsupportedOperationException(PermissionHighlightsState::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("isTrackingProtectionEnabled", this.isTrackingProtectionEnabled)
    if (Parcelable::class.java.isAssignableFrom(CookieBannerUIMode::class.java)) {
      result.putParcelable("cookieBannerUIMode", this.cookieBannerUIMode as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CookieBannerUIMode::class.java)) {
      result.putSerializable("cookieBannerUIMode", this.cookieBannerUIMode as Serializable)
    } else {
      throw UnsupportedOperationException(CookieBannerUIMode::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    other as ActionGlobalQuickSettingsSheetDialogFragment

    if (sessionId != other.sessionId) return false
    if (title != other.title) return false
    if (url != other.url) return false
    if (isLocalPdf != other.isLocalPdf) return false
    if (isSecured != other.isSecured) return false
    if (sitePermissions != other.sitePermissions) return false
    if (permissionHighlights != other.permissionHighlights) return false
    if (isTrackingProtectionEnabled != other.isTrackingProtectionEnabled) return false
    if (cookieBannerUIMode != other.cookieBannerUIMode) return false
    if (gravity != other.gravity) return false
    if (certificateName != other.certificateName) return false

    return true
  }

  override fun hashCode(): Int {
    var result = sessionId.hashCode()
    result = 31 * result + title.hashCode()
    result = 31 * result + url.hashCode()
    result = 31 * result + isLocalPdf.hashCode()
    result = 31 * result + isSecured.hashCode()
    // A null sitePermissions adds 0 to the mix, the same as any value whose hash is 0.
    result = 31 * result + (sitePermissions?.hashCode() ?: 0)
    result = 31 * result + permissionHighlights.hashCode()
    result = 31 * result + isTrackingProtectionEnabled.hashCode()
    result = 31 * result + cookieBannerUIMode.hashCode()
    // gravity is an Int, so it is added as it is: for example, a running result of 2 and a gravity
    // of 17 give 31*2+17 = 79.
    result = 31 * result + gravity
    result = 31 * result + certificateName.hashCode()
    return result
  }

  override fun toString(): String {
    return "ActionGlobalQuickSettingsSheetDialogFragment(sessionId=$sessionId, title=$title, url=$url, isLocalPdf=$isLocalPdf, isSecured=$isSecured, sitePermissions=$sitePermissions, permissionHighlights=$permissionHighlights, isTrackingProtectionEnabled=$isTrackingProtectionEnabled, cookieBannerUIMode=$cookieBannerUIMode, gravity=$gravity, certificateName=$certificateName)"
  }
}
