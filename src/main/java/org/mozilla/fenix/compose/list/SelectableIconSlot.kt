/*
 * Renders a SelectableItemIcon in a row, building its inner content from the stored label.
 */
package org.mozilla.fenix.compose.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda

/**
 * Row slot that shows a [SelectableItemIcon] whose content displays [label].
 */
class SelectableIconSlot(
    val selected: Boolean,
    val label: String,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // rememberComposableLambda under a fixed key keeps one lambda instance across
            // recompositions and swaps in the newly built SelectableIconContent, so the icon sees
            // a stable content reference.
            SelectableItemIcon(
                selected,
                rememberComposableLambda(
                    621568373,
                    SelectableIconContent(label),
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
