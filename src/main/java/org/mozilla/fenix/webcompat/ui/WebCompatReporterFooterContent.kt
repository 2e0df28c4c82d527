/*
 * Redraws the reporter footer with the captured send handler. Each invoke passes
 * updateChangedFlags(1), so the constructor's changedFlags and invoke's changed have no effect.
 */
package org.mozilla.fenix.webcompat.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt

class WebCompatReporterFooterContent(
    changedFlags: Int,
    @JvmField val onSendClick: Function0<*>,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        WebCompatReporterKt.WebCompatReporterFooter(RecomposeScopeImplKt.updateChangedFlags(1), composer, onSendClick)
    }
}
