/*
 * Draws the captured painter as an icon with the fixed arguments 56 and 12, a tint of 0L and no
 * content description. When shouldExecute says the body need not run, it skips to the group end
 * instead.
 */
package org.mozilla.fenix.compose.list

import androidx.compose.material3.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

class ListItemKtExternalSyntheticLambda43(
    val painter: Painter
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, flagsArg: Any?): Any? {
        val composer = composerArg as Composer
        val intValue = flagsArg as Int
        if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
            IconKt.Icon_ww6aTOc(56, 12, 0L, composer, null, painter, null)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
