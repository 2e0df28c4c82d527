/*
 * Wraps each chosen broken-site reason in a ReasonChanged action and forwards it to onAction, so
 * the picker only needs a plain reason listener.
 */
package org.mozilla.fenix.webcompat.ui

import org.mozilla.fenix.webcompat.store.WebCompatReporterAction
import org.mozilla.fenix.webcompat.store.WebCompatReporterState

class ReasonChangedCallback(
    @JvmField val onAction: Function1<WebCompatReporterAction, *>,
) : (WebCompatReporterState.BrokenSiteReason) -> Unit {

    override fun invoke(reason: WebCompatReporterState.BrokenSiteReason) {
        // A new action object is created on every call.
        val changed = WebCompatReporterAction.ReasonChanged(reason)
        onAction.invoke(changed)
    }
}
