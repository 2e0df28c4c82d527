/*
 * Replays a BrokenSiteReasonList call with the captured selection callback.
 */
package org.mozilla.fenix.webcompat.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.mozilla.fenix.webcompat.store.WebCompatReporterState

public class WebCompatReporterLambda38(
    private val changed: Int,
    private val onReasonSelected: (WebCompatReporterState.BrokenSiteReason) -> Unit,
) : Function2<Composer, Int, Unit> {
    public override fun invoke(composer: Composer, force: Int) {
        // The stored flags get bit 0 set and then pass through updateChangedFlags, so the list is
        // redrawn with the same callback on every replay.
        BrokenSiteReasonList(this@WebCompatReporterLambda38.onReasonSelected, composer,
                updateChangedFlags(this@WebCompatReporterLambda38.changed or 1))
    }
}
