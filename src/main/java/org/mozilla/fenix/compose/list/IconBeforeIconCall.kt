/*
 * Holds the arguments of one IconListItemBeforeIcon_Bx497Mc call so the composer can run it again
 * later with the same values.
 */
package org.mozilla.fenix.compose.list

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * Recomposition callback that calls [IconListItemBeforeIcon_Bx497Mc] again with the stored arguments.
 */
class IconBeforeIconCall(
    val enabled: Boolean,
    val painter: Painter?,
    val label: String?,
    val color: Color,
    changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * Narrowing to Short keeps only the low 16 bits of the flags.
     */
    val changed: Short = changed.toShort()

    override fun invoke(composer: Composer, changedFlags: Int) {
        // Sets bit 0 of the stored flags so the repeated call is forced to run.
        IconListItemBeforeIcon_Bx497Mc(
            enabled,
            painter,
            label,
            color,
            composer,
            updateChangedFlags(changed.toInt() or 0x1),
        )
    }
}
