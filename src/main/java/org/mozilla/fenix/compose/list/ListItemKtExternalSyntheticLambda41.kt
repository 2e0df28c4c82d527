/*
 * Draws the leading icon of a list item with its content description. The tint is leadingIconTint
 * while enabled and the disabled leading icon color from colors otherwise.
 */
package org.mozilla.fenix.compose.list

import androidx.compose.material3.IconKt
import androidx.compose.material3.ListItemColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

class ListItemKtExternalSyntheticLambda41(
    val leadingIcon: Painter,
    val leadingIconDescription: String,
    val enabled: Boolean,
    val leadingIconTint: Long,
    val colors: ListItemColors
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, flagsArg: Any?): Any? {
        val composer = composerArg as Composer
        val intValue = flagsArg as Int
        // The flags are masked with 3. Flags 2 or 6 give false, so shouldExecute may skip, while
        // flags 0 or 3 give true.
        if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
            IconKt.Icon_ww6aTOc(
                8,
                4,
                if (enabled) leadingIconTint else colors.disabledLeadingIconColor,
                composer,
                null,
                leadingIcon,
                leadingIconDescription
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
