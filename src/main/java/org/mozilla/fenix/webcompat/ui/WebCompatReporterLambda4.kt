/*
 * Closes the preview by setting the shared openPreview state to false; WebCompatReporterLambda6
 * sets the same state to true.
 */
package org.mozilla.fenix.webcompat.ui

import androidx.compose.runtime.MutableState

public class WebCompatReporterLambda4(
    private val openPreview: MutableState<Boolean>,
) : Function0<Unit> {
    public override fun invoke() {
        this@WebCompatReporterLambda4.openPreview.value = false
    }
}
