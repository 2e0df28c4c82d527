/*
 * Composable icon content that draws the edit drawable tinted with the captured colour.
 */
package org.mozilla.fenix.bookmarks

import androidx.compose.material3.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.PainterResources_androidKt
import mozilla.components.ui.icons.R

class BookmarksScreenLambda28(@JvmField val tint: Long) : (Composer, Int) -> Any? {

    override fun invoke(composer: Composer, changed: Int): Any? {
        // Draws when the low two bits of changed are not 2 or the composer is not skipping;
        // otherwise skipToGroupEnd keeps the earlier icon.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val painter: Painter = PainterResources_androidKt.painterResource(R.drawable.mozac_ic_edit_24, 0, composer)
            IconKt.Icon_ww6aTOc(56, 4, tint, composer, null, painter, null)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
