/*
 * Renders a Switch inside a row with a remembered semantics block applied through
 * clearAndSetSemantics, passing the checked state, change callback and enabled flag through.
 */
package org.mozilla.fenix.compose.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import mozilla.components.compose.base.Switch

/**
 * Trailing slot with a [Switch] whose own semantics are cleared; the remembered
 * semantics block is created once per composition.
 */
class SwitchSlot(
    val onCheckedChange: ((Boolean) -> Unit)?,
    val checked: Boolean,
    val enabled: Boolean,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // On first composition the slot holds Composer.Empty, so an EmptySemantics is created
            // and stored; later runs read back that same instance, keeping the modifier's block
            // identical between recompositions.
            var semantics = composer.rememberedValue()
            if (semantics == Composer.Empty) {
                semantics = EmptySemantics()
                composer.updateRememberedValue(semantics)
            }
            @Suppress("UNCHECKED_CAST")
            val modifier = Modifier.clearAndSetSemantics(semantics as (SemanticsPropertyReceiver) -> Unit)
            Switch(
                checked,
                onCheckedChange,
                modifier,
                enabled,
                null,
                composer,
                0,
                16,
            )
        } else {
            // Skipping leaves the existing switch and its remembered block untouched.
            composer.skipToGroupEnd()
        }
    }
}
