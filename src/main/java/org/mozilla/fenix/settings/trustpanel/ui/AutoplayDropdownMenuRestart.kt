/*
 * Holds the autoplay permission and click callback from one AutoplayDropdownMenu call, so the
 * composer can rerun that call on its own when it recomposes the menu.
 */
package org.mozilla.fenix.settings.trustpanel.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.mozilla.fenix.settings.trustpanel.store.WebsitePermission

/**
 * Recomposes [AutoplayDropdownMenu] with the arguments it was first called with.
 */
class AutoplayDropdownMenuRestart(
    val autoplay: WebsitePermission.Autoplay,
    val onAutoplayValueClick: Function1<*, *>,
    changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * Each run replays the same stored autoplay and callback, so new values reach the menu only
     * through a new instance of this class.
     */
    override fun invoke(composer: Composer, force: Int) {
        val updatedChangedFlags = updateChangedFlags(1)
        AutoplayDropdownMenu(autoplay, onAutoplayValueClick, composer, updatedChangedFlags)
    }
}
