/*
 * Draws the trailing slot of a list item when called with a composer and flags. It shows the
 * trailing icon if one is set, and otherwise calls the trailing content. It draws nothing when
 * both are missing. The icon wins when both are given.
 */
package org.mozilla.fenix.compose.list

import androidx.compose.material3.IconKt
import androidx.compose.material3.ListItemColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

class ListItemKtExternalSyntheticLambda35(
    val trailingIcon: Painter?,
    val trailingContent: Function2<Any?, Any?, Any?>?,
    val enabled: Boolean,
    val trailingIconTint: Long,
    val colors: ListItemColors
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scopeArg: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        val composer = composerArg as Composer
        val intValue = flagsArg as Int
        // The first argument is false when the flags masked with 0x11 equal 16 and true otherwise.
        // For example, flags 18 give false and 17 give true. shouldExecute then decides using that
        // value and the lowest bit.
        if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
            val painter = this.trailingIcon
            val trailingContent = this.trailingContent
            if (painter == null && trailingContent == null) {
                return Unit
            }
            // A disabled item ignores the caller's tint and uses the disabled trailing icon color
            // from colors instead.
            val tint = if (enabled) trailingIconTint else colors.disabledTrailingIconColor
            composer.startReplaceGroup(747909744)
            composer.endReplaceGroup()
            if (painter != null) {
                composer.startReplaceGroup(748002217)
                composer.startReplaceGroup(748033465)
                IconKt.Icon_ww6aTOc(8, 4, tint, composer, null, painter, null)
                composer.endReplaceGroup()
                composer.endReplaceGroup()
            } else if (trailingContent != null) {
                composer.startReplaceGroup(1409631612)
                trailingContent.invoke(composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(748930512)
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
