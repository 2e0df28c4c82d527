/*
 * Calls ListItemContent again with the captured label, description, colors, line limits, enabled
 * state and content. It passes updateChangedFlags of 1 and never reads the flags argument or the
 * changed constructor argument.
 */
package org.mozilla.fenix.compose.list

import androidx.compose.material3.ListItemColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier

class ListItemKtExternalSyntheticLambda44(
    val label: String,
    val modifier: Modifier,
    val labelModifier: Modifier,
    val colors: ListItemColors,
    maxLabelLinesValue: Int,
    val labelOverflow: Int,
    val description: String,
    val maxDescriptionLines: Int,
    val enabled: Boolean,
    val content: Function3<Any?, Any?, Any?, Any?>,
    changed: Int
) : Function2<Any?, Any?, Any?> {
    /**
     * Stored as a Byte, so only values from -128 to 127 survive unchanged. For example, 300
     * becomes 44, and toInt later passes on 44.
     */
    val maxLabelLines: Byte = maxLabelLinesValue.toByte()

    override fun invoke(composerArg: Any?, flagsArg: Any?): Any? {
        val composer = composerArg as Composer
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1)
        ListItemKt.ListItemContent_RWo7tUw(
            label,
            modifier,
            labelModifier,
            colors,
            maxLabelLines.toInt(),
            labelOverflow,
            description,
            maxDescriptionLines,
            enabled,
            content,
            composer,
            updateChangedFlags
        )
        return Unit
    }
}
