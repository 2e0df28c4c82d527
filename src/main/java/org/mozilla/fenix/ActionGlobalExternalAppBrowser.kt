/*
 * Describes one navigation move to the external app browser destination, carrying a session id, a
 * manifest URL and a sandbox flag. Reading arguments packs them into a Bundle under fixed keys,
 * and equals, hashCode and toString all use the same three values.
 */
package org.mozilla.fenix

import android.os.Bundle
import org.mozilla.fennec_fdroid.R
import androidx.navigation.NavDirections

class ActionGlobalExternalAppBrowser(
  public val activeSessionId: String?,
  public val webAppManifestUrl: String?,
  public val isSandboxCustomTab: Boolean
) : NavDirections {
  override val actionId: Int = R.id.action_global_external_app_browser

  /**
   * A new Bundle is built on every read, so editing one returned Bundle changes neither this
   * object nor later reads.
   */
  override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("activeSessionId", this.activeSessionId)
    result.putString("webAppManifestUrl", this.webAppManifestUrl)
    result.putBoolean("isSandboxCustomTab", this.isSandboxCustomTab)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    other as ActionGlobalExternalAppBrowser

    if (activeSessionId != other.activeSessionId) return false
    if (webAppManifestUrl != other.webAppManifestUrl) return false
    if (isSandboxCustomTab != other.isSandboxCustomTab) return false

    return true
  }

  override fun hashCode(): Int {
    // A null string hashes as 0, so with both strings null and isSandboxCustomTab true the result
    // is 31*(31*0+0)+1231 = 1231.
    var result = activeSessionId?.hashCode() ?: 0
    result = 31 * result + (webAppManifestUrl?.hashCode() ?: 0)
    result = 31 * result + isSandboxCustomTab.hashCode()
    return result
  }

  override fun toString(): String {
    return "ActionGlobalExternalAppBrowser(activeSessionId=$activeSessionId, webAppManifestUrl=$webAppManifestUrl, isSandboxCustomTab=$isSandboxCustomTab)"
  }
}
