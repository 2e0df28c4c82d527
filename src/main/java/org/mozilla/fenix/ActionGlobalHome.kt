/*
 * Describes a navigation move to the home destination with four optional values that default to
 * null, null, MetricsUtils.Source.NONE and false. Reading arguments writes them into a new Bundle,
 * and the class of MetricsUtils.Source decides how the access point is stored. equals compares the
 * same four values, and hashCode mixes them in declaration order with the 31 multiplier.
 */
package org.mozilla.fenix

import android.os.Bundle
import android.os.Parcelable
import org.mozilla.fennec_fdroid.R
import androidx.navigation.NavDirections
import java.io.Serializable
import org.mozilla.fenix.components.metrics.MetricsUtils

class ActionGlobalHome(
  public val sessionToDelete: String? = null,
  public val sessionToStartSearchFor: String? = null,
  public val searchAccessPoint: MetricsUtils.Source = MetricsUtils.Source.NONE,
  public val focusOnAddressBar: Boolean = false
) : NavDirections {
  override val actionId: Int = R.id.action_global_home

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("sessionToDelete", this.sessionToDelete)
    result.putString("sessionToStartSearchFor", this.sessionToStartSearchFor)
    // The check is made on the class of MetricsUtils.Source, not on the value, so the same branch
    // runs on every call, and Parcelable is chosen when a type is both. The key is
    // search_access_point, which is spelled unlike the property name, so whatever reads the Bundle
    // must use that spelling.
    if (Parcelable::class.java.isAssignableFrom(MetricsUtils.Source::class.java)) {
      result.putParcelable("search_access_point", this.searchAccessPoint as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MetricsUtils.Source::class.java)) {
      result.putSerializable("search_access_point", this.searchAccessPoint as Serializable)
    }
    result.putBoolean("focusOnAddressBar", this.focusOnAddressBar)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    other as ActionGlobalHome

    if (sessionToDelete != other.sessionToDelete) return false
    if (sessionToStartSearchFor != other.sessionToStartSearchFor) return false
    if (searchAccessPoint != other.searchAccessPoint) return false
    if (focusOnAddressBar != other.focusOnAddressBar) return false

    return true
  }

  override fun hashCode(): Int {
    var result = sessionToDelete?.hashCode() ?: 0
    result = 31 * result + (sessionToStartSearchFor?.hashCode() ?: 0)
    result = 31 * result + searchAccessPoint.hashCode()
    result = 31 * result + focusOnAddressBar.hashCode()
    return result
  }

  override fun toString(): String {
    return "ActionGlobalHome(sessionToDelete=$sessionToDelete, sessionToStartSearchFor=$sessionToStartSearchFor, searchAccessPoint=$searchAccessPoint, focusOnAddressBar=$focusOnAddressBar)"
  }
}
