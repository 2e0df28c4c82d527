/*
 * Turns a click into a single EditUrlClicked action sent to the captured onAction handler.
 */
package org.mozilla.fenix.webcompat.ui

import org.mozilla.fenix.webcompat.store.WebCompatReporterAction

class EditUrlClickedCallback(@JvmField val onAction: Function1<WebCompatReporterAction, *>) : () -> Unit {

    override fun invoke() {
        // The handler's result is discarded, and invoke returns Unit.
        onAction.invoke(WebCompatReporterAction.EditUrlClicked)
    }
}
