/*
 * Calls BlockedInfoCard again with the captured modifier, rebuilt changed flags and a defaults
 * mask.
 */
package org.mozilla.fenix.settings.ai

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier

class AIControlsScreenKtExternalSyntheticLambda22(
    val modifier: Modifier,
    changed: Int,
    defaults: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Only the low 8 bits of changed are kept; for example, 0x106 is stored as 6 and later passed
     * on as 7.
     */
    val changed: Byte = changed.toByte()
    val hasDefaults: Boolean = defaults != 0

    override fun invoke(
        composer: Composer,
        force: Int,
    ) {
        val updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed.toInt() or 1)
        // Any nonzero defaults collapses to 1, so defaults = 4 reaches BlockedInfoCard as 1.
        AIControlsScreenKt.BlockedInfoCard(modifier, composer, updatedFlags, if (hasDefaults) 1 else 0)
    }
}
