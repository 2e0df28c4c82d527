/*
 * Selector 0 builds a WebExtensionPromptFeature from the activity's browser store, fragment
 * manager and nav controller. Any other selector reads the downloads-location "enabled" flag.
 */
package org.mozilla.fenix

import org.mozilla.fenix.ext.application as fenixApplication
import org.mozilla.fenix.extension.WebExtensionPromptFeature
import org.mozilla.fenix.nimbus.DownloadsCustomLocation

class `HomeActivity$$ExternalSyntheticLambda24`(
    @JvmField val captured: Any?,
    @JvmField val classId: Byte,
) : () -> Any? {

    override fun invoke(): Any? {
        when (classId.toInt()) {
            0 -> {
                val activity = captured as HomeActivity
                val store = activity.fenixApplication.components.core.store
                val supportFragmentManager = activity.supportFragmentManager
                // navHost is read at call time, so the activity's nav host must already be
                // reachable by then.
                val navHostController = activity.navHost.navController
                // A new HomeActivity$$ExternalSyntheticLambda38 wrapping this same activity is
                // passed on each call.
                return WebExtensionPromptFeature(store, activity, supportFragmentManager, `HomeActivity$$ExternalSyntheticLambda38`(activity), navHostController)
            }
            else -> {
                val location = captured as DownloadsCustomLocation
                val enabled = location._variables.getBool("enabled")
                // An absent flag yields true.
                return if (enabled != null) enabled else true
            }
        }
    }
}
