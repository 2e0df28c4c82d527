/*
 * Binds one BrokenSiteReason to the selection callback, giving a no-argument click handler that
 * reports exactly that reason when invoked.
 */
package org.mozilla.fenix.webcompat.ui

import org.mozilla.fenix.webcompat.store.WebCompatReporterState

public class WebCompatReporterLambda37(
    private val onReasonSelected: (WebCompatReporterState.BrokenSiteReason) -> Unit,
    private val reason: WebCompatReporterState.BrokenSiteReason,
) : Function0<Unit> {
    public override fun invoke() {
        this.onReasonSelected.invoke(this.reason)
    }
}
