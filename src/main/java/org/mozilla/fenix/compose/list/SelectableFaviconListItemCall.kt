package org.mozilla.fenix.compose.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Recomposition callback that calls [SelectableFaviconListItem] again with the stored arguments.
 */
class SelectableFaviconListItemCall(
    val headline: String,
    val supportingText: String?,
    val enabled: Boolean,
    val modifier: Modifier,
    val label: String?,
    val onClick: () -> Unit,
    val onLongClick: (() -> Unit)?,
    val content: @Composable () -> Unit,
    changed0: Int,
    changed1: Int,
    defaultFlags: Int,
) : (Composer, Int) -> Unit {
    /**
     * The Short copies of the two changed words and defaultFlags keep only their low 16 bits.
     * Values with bit 15 set sign-extend when widened back.
     */
    val changed0: Short = changed0.toShort()
    val changed1: Short = changed1.toShort()
    private val changed0Full: Int = changed0
    private val changed1Full: Int = changed1
    val defaultFlags: Short = defaultFlags.toShort()

    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 on the first word forces the function to run again. The incoming changed value is
        // not used.
        SelectableFaviconListItem(
            headline,
            supportingText,
            enabled,
            modifier,
            label,
            onClick,
            onLongClick,
            content,
            composer,
            updateChangedFlags(changed0Full or 0x1),
            updateChangedFlags(changed1Full),
            defaultFlags.toInt(),
        )
    }
}
