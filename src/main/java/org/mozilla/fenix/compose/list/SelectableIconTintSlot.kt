/*
 * Renders a SelectableItemIcon in a row whose inner content is built from a tint index and color,
 * paired with the selection state.
 */
package org.mozilla.fenix.compose.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.graphics.Color

/**
 * Row slot that shows a [SelectableItemIcon] whose content is drawn from [tintIndex] and [tint].
 */
class SelectableIconTintSlot(
    val tintIndex: Int,
    val tint: Color,
    val selected: Boolean,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // The remembered lambda uses its own fixed key, distinct from the one in
            // SelectableIconSlot, and is refreshed with a new SelectableIconTintContent on each
            // run.
            SelectableItemIcon(
                selected,
                rememberComposableLambda(
                    -830569892,
                    SelectableIconTintContent(tintIndex, tint),
                    composer,
                ),
                composer,
                48,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
