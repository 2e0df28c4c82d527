/*
 * Selector 0 builds a CrashReporterBinding that calls back into the activity's showCrashReporter.
 * Any other selector reads fingerprinting protection's "enabled-private" flag.
 */
package org.mozilla.fenix

import org.mozilla.fenix.crashes.CrashReporterBinding
import org.mozilla.fenix.ext.application as fenixApplication
import org.mozilla.fenix.nimbus.FingerprintingProtection

class `HomeActivity$$ExternalSyntheticLambda31`(
    @JvmField val captured: Any?,
    @JvmField val classId: Byte,
) : () -> Any? {

    override fun invoke(): Any? {
        when (classId.toInt()) {
            0 -> {
                val activity = captured as HomeActivity
                val appStore = activity.fenixApplication.components.appStore
                // The bound reference keeps this activity instance, so the binding shows the crash
                // reporter on that activity.
                return CrashReporterBinding(appStore, activity::showCrashReporter)
            }
            else -> {
                val protection = captured as FingerprintingProtection
                var enabled = protection._variables.getBool("enabled-private")
                // As with "enabled-normal", an absent flag is returned as null, and no default
                // value is applied.
                if (enabled == null) {
                    enabled = null
                }
                return enabled
            }
        }
    }
}
