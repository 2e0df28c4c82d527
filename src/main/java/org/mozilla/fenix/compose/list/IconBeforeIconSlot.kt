/*
 * Renders the leading icon of an icon list item inside a row, passing a selection state and an
 * icon color derived from the enabled flag to IconListItemBeforeIcon_Bx497Mc.
 */
package org.mozilla.fenix.compose.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ListItemColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * Leading icon slot; uses the disabled leading icon color of [colors] when not enabled.
 */
class IconBeforeIconSlot(
    val enabledColor: Color,
    val colors: ListItemColors,
    val painter: Painter,
    val label: String,
    val enabled: Boolean,
    val selected: Boolean,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // A disabled item is never shown as selected: enabled false with selected true yields
            // false.
            val selected = enabled && selected
            val light = if (enabled) enabledColor else colors.disabledLeadingIconColor
            IconListItemBeforeIcon_Bx497Mc(selected, painter, label, light, composer, 64)
        } else {
            // Leaves the previously composed icon in place.
            composer.skipToGroupEnd()
        }
    }
}
