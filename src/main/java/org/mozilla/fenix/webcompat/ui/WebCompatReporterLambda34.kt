/*
 * Replays a TabletHeader call with the captured state, URL, send callback and action dispatcher.
 * It marks the saved change flags with bit 0 before passing them through updateChangedFlags, so
 * each replay draws the header again with the arguments fixed at capture time.
 */
package org.mozilla.fenix.webcompat.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.mozilla.fenix.webcompat.store.WebCompatReporterAction
import org.mozilla.fenix.webcompat.store.WebCompatReporterState

public class WebCompatReporterLambda34(
    private val state: WebCompatReporterState,
    private val url: String,
    private val onSendReport: () -> Unit,
    private val onAction: (WebCompatReporterAction) -> Unit,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    public override fun invoke(composer: Composer, force: Int) {
        TabletHeader(this@WebCompatReporterLambda34.state, this@WebCompatReporterLambda34.url,
                this@WebCompatReporterLambda34.onSendReport, this@WebCompatReporterLambda34.onAction, composer,
                updateChangedFlags(this@WebCompatReporterLambda34.changed or 1))
    }
}
