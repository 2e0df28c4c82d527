/*
 * Runs a stored composable lambda inside a row, or emits an empty group instead, depending on a
 * flag fixed when the slot is built.
 */
package org.mozilla.fenix.compose.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Row slot that runs [impl] in the row scope unless [hidden] is set.
 */
class ConditionalLambdaSlot(
    val hidden: Boolean,
    val impl: ComposableLambda,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        var dirty = changed
        // When the scope's flag bits are unset, asks the composer whether the scope changed: 4
        // marks it different, 2 the same.
        if ((dirty and 0x6) == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            if (!hidden) {
                composer.startReplaceGroup(2030929072)
                impl.invoke(scope, composer, dirty and 0xE or 0x30)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(2030975200)
                composer.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
