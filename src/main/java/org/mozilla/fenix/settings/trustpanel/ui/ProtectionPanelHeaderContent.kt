/*
 * Wraps ProtectionPanelHeader as column content, giving it the website info and site icon captured
 * when this object was built.
 */
package org.mozilla.fenix.settings.trustpanel.ui

import android.graphics.Bitmap
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import org.mozilla.fenix.settings.trustpanel.store.WebsiteInfoState

/**
 * Composable content that shows the protection panel header.
 */
class ProtectionPanelHeaderContent(
    val websiteInfoState: WebsiteInfoState,
    val icon: Bitmap,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // If shouldExecute returns false, skipToGroupEnd keeps the header composed earlier instead
        // of calling it again.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // The header is drawn from websiteInfoState and icon only, and its third argument is
            // always null here.
            ProtectionPanelHeader(websiteInfoState, icon, null, composer, 8)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
