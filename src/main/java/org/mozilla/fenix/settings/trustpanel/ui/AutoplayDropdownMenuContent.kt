/*
 * Packs the autoplay dropdown menu for one permission into a (Composer, Int) lambda, so it can be
 * passed around as composable content.
 */
package org.mozilla.fenix.settings.trustpanel.ui

import androidx.compose.runtime.Composer
import org.mozilla.fenix.settings.trustpanel.store.WebsitePermission

/**
 * Composable content that shows the autoplay dropdown menu for [permission].
 */
class AutoplayDropdownMenuContent(
    val permission: WebsitePermission,
    val onAutoplayValueClick: Function1<*, *>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // The cast throws ClassCastException unless permission is a
            // WebsitePermission.Autoplay, so this must only be built for autoplay entries.
            AutoplayDropdownMenu(permission as WebsitePermission.Autoplay, onAutoplayValueClick, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
