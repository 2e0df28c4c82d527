/*
 * Renders the trailing icon of an icon list item inside a row, picking the icon color from the
 * enabled flag and handing the stored selection, painter, label, click handler and content to
 * IconListItemAfterIcon_FHprtrg.
 */
package org.mozilla.fenix.compose.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ListItemColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * Trailing icon slot; uses the disabled trailing icon color of [colors] when not enabled.
 */
class IconAfterIconSlot(
    val enabled: Boolean,
    val enabledColor: Color,
    val colors: ListItemColors,
    val selected: Boolean,
    val painter: Painter,
    val label: String,
    val onClick: () -> Unit,
    val content: @Composable () -> Unit,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Lets the composer skip the call only when the flags masked with 0x11 equal 16; otherwise
        // the icon is composed again.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val enabled = enabled
            // For example, enabled false yields colors.disabledTrailingIconColor, and enabledColor
            // is ignored.
            val light = if (enabled) enabledColor else colors.disabledTrailingIconColor
            IconListItemAfterIcon_FHprtrg(
                selected,
                enabled,
                painter,
                label,
                light,
                onClick,
                content,
                composer,
                512,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
