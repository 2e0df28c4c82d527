/*
 * Selector 0 builds a DownloadSnackbar from the browser and app stores. Any other selector reads
 * fingerprinting protection's "enabled-normal" flag.
 */
package org.mozilla.fenix

import org.mozilla.fenix.downloads.DownloadSnackbar
import org.mozilla.fenix.ext.application as fenixApplication
import org.mozilla.fenix.nimbus.FingerprintingProtection

class `HomeActivity$$ExternalSyntheticLambda30`(
    @JvmField val captured: Any?,
    @JvmField val classId: Byte,
) : () -> Any? {

    override fun invoke(): Any? {
        when (classId.toInt()) {
            0 -> {
                val activity = captured as HomeActivity
                val store = activity.fenixApplication.components.core.store
                val appStore = activity.fenixApplication.components.appStore
                // Both stores are looked up on every call, so each invocation yields its own
                // snackbar.
                return DownloadSnackbar(store, appStore)
            }
            else -> {
                val protection = captured as FingerprintingProtection
                var enabled = protection._variables.getBool("enabled-normal")
                // No fallback is substituted here, so an absent flag reaches the caller as null,
                // not as true or false. Callers must handle a nullable Boolean.
                if (enabled == null) {
                    enabled = null
                }
                return enabled
            }
        }
    }
}
