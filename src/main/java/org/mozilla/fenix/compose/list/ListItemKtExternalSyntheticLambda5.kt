/*
 * Calls TextListItem again with every argument captured at construction, so the text item can be
 * redrawn from just a composer. The flags argument is ignored. changed gets its lowest bit forced
 * on, while changed1 and defaults are narrowed when stored and widened back when passed.
 */
package org.mozilla.fenix.compose.list

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

class ListItemKtExternalSyntheticLambda5(
    val label: String,
    val modifier: Modifier,
    val maxLabelLines: Int,
    val description: String,
    val maxDescriptionLines: Int,
    val enabled: Boolean,
    val minHeight: Float,
    val onClick: Function0<Any?>?,
    val iconPainter: Painter?,
    val iconDescription: String,
    val iconTint: Long,
    val onIconClick: Function0<Any?>?,
    val changed: Int,
    changed1Value: Int,
    defaultsValue: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * Byte storage keeps only the low eight bits, as a signed value, so 200 is stored and passed
     * on as -56.
     */
    val changed1: Byte = changed1Value.toByte()
    /**
     * Short storage likewise keeps sixteen bits, so 40000 is stored and passed on as -25536.
     */
    val defaults: Short = defaultsValue.toShort()

    override fun invoke(composerArg: Any?, flagsArg: Any?): Any? {
        val composer = composerArg as Composer
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed or 1)
        val updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(changed1.toInt())
        ListItemKt.TextListItem_heuy_no(
            label,
            modifier,
            maxLabelLines,
            description,
            maxDescriptionLines,
            enabled,
            minHeight,
            onClick,
            iconPainter,
            iconDescription,
            iconTint,
            onIconClick,
            composer,
            updateChangedFlags,
            updateChangedFlags1,
            defaults.toInt()
        )
        return Unit
    }
}
