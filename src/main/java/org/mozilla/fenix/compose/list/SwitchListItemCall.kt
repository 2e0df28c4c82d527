/*
 * Captures the arguments of one SwitchListItem call so the composer can replay it on
 * recomposition; its ten value arguments fit their change flags into the single stored word.
 */
package org.mozilla.fenix.compose.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Recomposition callback that calls [SwitchListItem] again with the stored arguments.
 */
class SwitchListItemCall(
    val headline: String,
    val enabled: Boolean,
    val modifier: Modifier,
    val iconResId: Int,
    val supportingText: String?,
    val labelResId: Int,
    val checked: Boolean,
    val selected: Boolean,
    val content: @Composable RowScope.() -> Unit,
    val onCheckedChange: ((Boolean) -> Unit)?,
    val changed: Int,
    defaultFlags: Int,
) : (Composer, Int) -> Unit {
    /**
     * Narrowed to Short, keeping the low 16 bits of the default mask, then widened again with
     * toInt when the call is replayed.
     */
    val defaultFlags: Short = defaultFlags.toShort()

    override fun invoke(composer: Composer, changedFlags: Int) {
        // Bit 0 is added to the stored word to force the replayed call to run.
        SwitchListItem(
            headline,
            enabled,
            modifier,
            iconResId,
            supportingText,
            labelResId,
            checked,
            selected,
            content,
            onCheckedChange,
            composer,
            updateChangedFlags(changed or 0x1),
            defaultFlags.toInt(),
        )
    }
}
