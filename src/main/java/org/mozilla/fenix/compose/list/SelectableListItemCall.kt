/*
 * Captures the arguments of one SelectableListItem_oA3FCj8 call so the composer can replay it on
 * recomposition with the same values and flags.
 */
package org.mozilla.fenix.compose.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Recomposition callback that calls [SelectableListItem_oA3FCj8] again with the stored arguments.
 */
class SelectableListItemCall(
    val headline: String,
    val supportingText: String?,
    val iconResId: Int,
    val enabled: Boolean,
    val modifier: Modifier,
    val color: Color,
    val tint: Color,
    style: Int,
    val impl: ComposableLambda,
    val trailing: @Composable RowScope.() -> Unit,
    val selected: Boolean,
    val changed0: Int,
    changed1: Int,
    defaultFlags: Int,
) : (Composer, Int) -> Unit {
    /**
     * Narrowed to Byte, so only the low 8 bits of style are kept, and it is passed on as a Byte.
     */
    val style: Byte = style.toByte()
    /**
     * Also narrowed to a Byte, keeping only its low 8 bits until it is widened with toInt for
     * updateChangedFlags.
     */
    val changed1: Byte = changed1.toByte()
    val defaultFlags: Short = defaultFlags.toShort()

    override fun invoke(composer: Composer, changed: Int) {
        // The first flag word gets bit 0 so the replayed call is forced to run.
        SelectableListItem_oA3FCj8(
            headline,
            supportingText,
            iconResId,
            enabled,
            modifier,
            color,
            tint,
            style,
            impl,
            trailing,
            selected,
            composer,
            updateChangedFlags(changed0 or 0x1),
            updateChangedFlags(changed1.toInt()),
            defaultFlags.toInt(),
        )
    }
}
