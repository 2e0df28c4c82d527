/*
 * Describes a navigation move to the menu dialog destination, carrying where the menu was opened
 * from, an optional custom tab session id and a sandbox flag. Reading arguments builds a fresh
 * Bundle, and equals and hashCode use all three values.
 */
package org.mozilla.fenix

import android.os.Bundle
import android.os.Parcelable
import org.mozilla.fennec_fdroid.R
import androidx.navigation.NavDirections
import java.io.Serializable
import org.mozilla.fenix.components.menu.MenuAccessPoint

class ActionGlobalMenuDialogFragment(
  public val accesspoint: MenuAccessPoint,
  public val customTabSessionId: String?,
  public val isSandboxCustomTab: Boolean
) : NavDirections {
  override val actionId: Int = R.id.action_global_menuDialogFragment

  override val arguments: Bundle get() {
    val result = Bundle()
    // MenuAccessPoint is stored as Parcelable if its class implements it, or else as Serializable,
    // which covers any Kotlin enum because Java enums are Serializable. Otherwise reading
    // arguments throws UnsupportedOperationException. The key is accessPoint, spelled unlike the
    // property accesspoint.
    if (Parcelable::class.java.isAssignableFrom(MenuAccessPoint::class.java)) {
      result.putParcelable("accessPoint", this.accesspoint as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MenuAccessPoint::class.java)) {
      result.putSerializable("accessPoint", this.accesspoint as Serializable)
    } else {
      throw UnsupportedOperationException(MenuAccessPoint::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("customTabSessionId", this.customTabSessionId)
    result.putBoolean("isSandboxCustomTab", this.isSandboxCustomTab)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    other as ActionGlobalMenuDialogFragment

    if (accesspoint != other.accesspoint) return false
    if (customTabSessionId != other.customTabSessionId) return false
    if (isSandboxCustomTab != other.isSandboxCustomTab) return false

    return true
  }

  override fun hashCode(): Int {
    // accesspoint is non-null, so its hash starts the 31-based mix directly with no 0 fallback.
    var result = accesspoint.hashCode()
    result = 31 * result + (customTabSessionId?.hashCode() ?: 0)
    result = 31 * result + isSandboxCustomTab.hashCode()
    return result
  }

  override fun toString(): String {
    return "ActionGlobalMenuDialogFragment(accesspoint=$accesspoint, customTabSessionId=$customTabSessionId, isSandboxCustomTab=$isSandboxCustomTab)"
  }
}
