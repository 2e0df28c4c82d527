/*
 * Replays the captured reason state and callbacks, together with the composer, into
 * BrokenSiteReasonSection each time it is invoked, so that section can be redrawn on its own.
 */
package org.mozilla.fenix.webcompat.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import org.mozilla.fenix.webcompat.store.WebCompatReporterState

class BrokenSiteReasonSectionContent(
    @JvmField val state: WebCompatReporterState.BrokenSiteReason?,
    @JvmField val onReasonChanged: Function1<*, *>,
    @JvmField val url: Function0<*>,
    changedFlags: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The flags come from the constant 1 alone, so neither the constructor's changedFlags nor
        // invoke's changed reaches the call.
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1)
        WebCompatReporterKt.BrokenSiteReasonSection(state, onReasonChanged, url, composer, updateChangedFlags)
    }
}
