/*
 * Opens the preview: it sets the shared openPreview state to true, then dispatches
 * OpenPreviewClicked to the store. WebCompatReporterLambda3 remembers one instance per store as
 * its onOpenPreview callback.
 */
package org.mozilla.fenix.webcompat.ui

import androidx.compose.runtime.MutableState
import org.mozilla.fenix.webcompat.store.WebCompatReporterAction
import org.mozilla.fenix.webcompat.store.WebCompatReporterStore

public class WebCompatReporterLambda6(
    private val store: WebCompatReporterStore,
    private val openPreview: MutableState<Boolean>,
) : Function0<Unit> {
    public override fun invoke() {
        this@WebCompatReporterLambda6.openPreview.value = true
        this@WebCompatReporterLambda6.store.dispatch(WebCompatReporterAction.OpenPreviewClicked)
    }
}
