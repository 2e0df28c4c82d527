/*
 * Captures every input of the reporter screen body, including its scroll state and padding, and
 * replays them into WebCompatReporterContent each time the composer restarts it. Because the same
 * ScrollState object is passed each time, the restarted content keeps reading the same scroll
 * position.
 */
package org.mozilla.fenix.webcompat.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import org.mozilla.fenix.webcompat.store.WebCompatReporterState

class WebCompatReporterScreenContent(
    @JvmField val state: WebCompatReporterState,
    @JvmField val url: String,
    @JvmField val scrollState: ScrollState,
    @JvmField val paddingValues: PaddingValues,
    @JvmField val onBackClick: Function0<*>,
    @JvmField val onAction: Function1<*, *>,
    @JvmField val changedFlags: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // ORs 1 into changedFlags, so 8 becomes 9. Invoke's changed parameter is not used.
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1)
        WebCompatReporterKt.WebCompatReporterContent(
            state,
            url,
            scrollState,
            paddingValues,
            onBackClick,
            onAction,
            composer,
            updateChangedFlags,
        )
    }
}
