/*
 * Selector 0 builds an IPProtectionInfoPrompter from the IP protection store and repository, the
 * app store and an error message. Any other selector reads the email-masks "enabled" flag.
 */
package org.mozilla.fenix

import android.content.Context
import org.mozilla.fenix.ext.application as fenixApplication
import org.mozilla.fenix.ipprotection.store.ErrorMessages
import org.mozilla.fenix.ipprotection.store.IPProtectionInfoPrompter
import org.mozilla.fenix.nimbus.EmailMasks
import org.mozilla.fenix.nimbus.FxNimbus

class `HomeActivity$$ExternalSyntheticLambda25`(
    @JvmField val captured: Any?,
    @JvmField val classId: Byte,
) : () -> Any? {

    override fun invoke(): Any? {
        when (classId.toInt()) {
            0 -> {
                // Only Context members and the application extension are needed, so the activity
                // is held as a Context.
                val context: Context = captured as HomeActivity
                return IPProtectionInfoPrompter(
                    context.fenixApplication.components.ipProtection.store,
                    context.fenixApplication.components.appStore,
                    ErrorMessages(context.getString(R.string.ip_protection_data_limit_reached_snackbar, FxNimbus.features.ipProtection.value().dataLimitGigabyte)),
                    context.fenixApplication.components.ipProtection.ipProtectionRepository,
                )
            }
            else -> {
                val masks = captured as EmailMasks
                val enabled = masks._variables.getBool("enabled")
                // A missing flag falls back to true.
                return if (enabled != null) enabled else true
            }
        }
    }
}
