/*
 * Supplies the clear site data row as composable content: a MenuItem whose label and icon come
 * from resources and whose click runs the given callback.
 */
package org.mozilla.fenix.settings.trustpanel.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import org.mozilla.fenix.R
import org.mozilla.fenix.components.menu.compose.MenuItem
import mozilla.components.ui.icons.R as iconsR

/**
 * Composable content that shows the "clear site data" menu item.
 */
class ClearSiteDataMenuItemContent(
    val onClearSiteDataClick: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When shouldExecute returns false, the else branch skips the group and the item drawn
        // last time stays on screen.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // The label and delete icon are looked up from resources through the composer.
            // onClearSiteDataClick is the only value taken from the caller, and the nulls, falses
            // and trailing integers are the same for every use.
            MenuItem(
                stringResource(R.string.clear_site_data, composer),
                painterResource(iconsR.drawable.mozac_ic_delete_24, 0, composer),
                null,
                null,
                false,
                null,
                0,
                null,
                null,
                null,
                onClearSiteDataClick,
                false,
                null,
                null,
                null,
                null,
                null,
                composer,
                64,
                0,
                260092,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
