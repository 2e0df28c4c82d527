/*
 * Wraps the toggle for one toggleable website permission as composable content, carrying its label
 * and click callback.
 */
package org.mozilla.fenix.settings.trustpanel.ui

import androidx.compose.runtime.Composer
import org.mozilla.fenix.settings.trustpanel.store.WebsitePermission

/**
 * Composable content that shows the toggle for a toggleable [permission].
 */
class WebsitePermissionToggleContent(
    val permission: WebsitePermission,
    val label: String,
    val onToggleablePermissionClick: Function1<*, *>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // A false result from shouldExecute sends control to skipToGroupEnd, which leaves the
        // toggle composed last time in place.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // The cast throws ClassCastException unless permission is a
            // WebsitePermission.Toggleable, so this must only be built for toggleable entries.
            WebsitePermissionToggle(
                permission as WebsitePermission.Toggleable,
                label,
                onToggleablePermissionClick,
                composer,
                0,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
