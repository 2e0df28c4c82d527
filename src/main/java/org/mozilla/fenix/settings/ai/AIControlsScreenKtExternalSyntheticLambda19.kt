/*
 * Item content for the list header, drawing AIControlsHeader with the captured blocked state and
 * callbacks.
 */
package org.mozilla.fenix.settings.ai

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

class AIControlsScreenKtExternalSyntheticLambda19(
    val blocked: Boolean,
    val onBlockedChange: (Boolean) -> Unit,
    val onLinkClick: () -> Unit,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skipped when (changed and 0x11) equals 16. For example, changed = 16 skips, while
        // changed = 17 gives 17 and the header is drawn.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            AIControlsScreenKt.AIControlsHeader(blocked, onBlockedChange, onLinkClick, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
