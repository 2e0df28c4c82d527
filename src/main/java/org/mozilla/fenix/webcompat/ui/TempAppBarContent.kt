/*
 * Redraws TempAppBar with the captured back handler. The flags are always updateChangedFlags(1),
 * whatever changedFlags the constructor received.
 */
package org.mozilla.fenix.webcompat.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt

class TempAppBarContent(
    changedFlags: Int,
    @JvmField val onBackClick: Function0<*>,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        WebCompatReporterKt.TempAppBar(RecomposeScopeImplKt.updateChangedFlags(1), composer, onBackClick)
    }
}
