/*
 * Captures the header's title flag, state, url text and two callbacks, and redraws ReporterHeader
 * with them each time the composer restarts this content.
 */
package org.mozilla.fenix.webcompat.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import org.mozilla.fenix.webcompat.store.WebCompatReporterState

class ReporterHeaderContent(
    @JvmField val title: Boolean,
    @JvmField val state: WebCompatReporterState,
    @JvmField val url: String,
    @JvmField val onEditUrl: Function0<*>,
    @JvmField val onAction: Function1<*, *>,
    @JvmField val changedFlags: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // ORs 1 into changedFlags, so an odd value such as 3 passes through unchanged and 2
        // becomes 3.
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
        WebCompatReporterKt.ReporterHeader(title, state, url, onEditUrl, onAction, composer, updateChangedFlags)
    }
}
