/*
 * Captures every argument of one IconListItem_XfM40Ao call, including its three change-flag words
 * and default-argument mask, so the composer can replay the call on recomposition. Invoking it
 * rebuilds the call from the stored fields with the composer it is handed.
 */
package org.mozilla.fenix.compose.list

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ListItemColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * Recomposition callback that calls [IconListItem_XfM40Ao] again with the stored arguments.
 */
class IconListItemCall(
    val headline: String,
    val modifier: Modifier,
    val headlineModifier: Modifier,
    val colors: ListItemColors,
    iconType: Int,
    val supportingText: String?,
    val iconResId: Int,
    val enabled: Boolean,
    val alpha: Float,
    val onClick: () -> Unit,
    val color: Color,
    val painter: Painter?,
    val contentDescription: String?,
    val selected: Boolean,
    val checked: Boolean,
    val tint: Color,
    val padding: PaddingValues,
    val trailingPainter: Painter?,
    val trailingDescription: String?,
    val trailingOnClick: () -> Unit,
    val trailingContent: (@Composable () -> Unit)?,
    val changed0: Int,
    val changed1: Int,
    val changed2: Int,
    val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    /**
     * Stored as a Byte, so only the low 8 bits of iconType survive, and it is passed back as a
     * Byte.
     */
    val iconType: Byte = iconType.toByte()

    override fun invoke(composer: Composer, changed: Int) {
        // Only the first flag word gets bit 0, which forces the replayed call to run instead of
        // skipping; the other two words go through updateChangedFlags as stored, and the default
        // mask is passed unchanged so the same parameters take their defaults again.
        IconListItem_XfM40Ao(
            headline,
            modifier,
            headlineModifier,
            colors,
            iconType,
            supportingText,
            iconResId,
            enabled,
            alpha,
            onClick,
            color,
            painter,
            contentDescription,
            selected,
            checked,
            tint,
            padding,
            trailingPainter,
            trailingDescription,
            trailingOnClick,
            trailingContent,
            composer,
            updateChangedFlags(changed0 or 0x1),
            updateChangedFlags(changed1),
            updateChangedFlags(changed2),
            defaultFlags,
        )
    }
}
