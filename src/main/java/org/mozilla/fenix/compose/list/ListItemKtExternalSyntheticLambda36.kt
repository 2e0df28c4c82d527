/*
 * Runs the selectable icon list item again with the exact arguments captured at construction, so
 * the item can be redrawn later from just a composer. The incoming flags argument is never read.
 * Instead, the stored changed flags go through updateChangedFlags, and defaults is passed through
 * unchanged.
 */
package org.mozilla.fenix.compose.list

import androidx.compose.material3.ListItemColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

class ListItemKtExternalSyntheticLambda36(
    val label: String,
    val isSelected: Boolean,
    val modifier: Modifier,
    val labelModifier: Modifier,
    val colors: ListItemColors,
    val maxLabelLines: Int,
    val description: String,
    val enabled: Boolean,
    val minHeight: Float,
    val onClick: Function0<Any?>,
    val onLongClick: Function0<Any?>,
    val leadingIconTint: Long,
    val leadingIcon: Painter?,
    val leadingIconDescription: String,
    val trailingIconTint: Long,
    val trailingIcon: Painter?,
    val trailingContent: Function2<Any?, Any?, Any?>?,
    val changed: Int,
    val changed1: Int,
    val defaults: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, flagsArg: Any?): Any? {
        val composer = composerArg as Composer
        // ORing in 1 means the first flag word always has its lowest bit set. For example, changed
        // 4 becomes 5 before updateChangedFlags, while changed1 below is passed on without the
        // extra bit.
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed or 1)
        val updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(changed1)
        ListItemKt.SelectableIconListItem_QKznDTY(
            label,
            isSelected,
            modifier,
            labelModifier,
            colors,
            maxLabelLines,
            description,
            enabled,
            minHeight,
            onClick,
            onLongClick,
            leadingIconTint,
            leadingIcon,
            leadingIconDescription,
            trailingIconTint,
            trailingIcon,
            trailingContent,
            composer,
            updateChangedFlags,
            updateChangedFlags1,
            defaults
        )
        return Unit
    }
}
