/*
 * Runs the share sheet's print option. It records a share-menu event tagged print, calls the
 * controller's share-closed handler, and then prints the session named in the fragment's
 * arguments.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.fenix.GleanMetrics.Events
import org.mozilla.fenix.share.ShareFragment

class SharePrintAction(val fragment: ShareFragment) : () -> Unit {
    override fun invoke() {
        val shareInteractor = fragment.shareInteractor
        val sessionId = fragment.args.sessionId
        val controller = shareInteractor.controller
        Events.shareMenuAction.record(Events.ShareMenuActionExtra("print"))
        controller.handleShareClosed()
        controller.printUseCase.invoke(sessionId)
    }
}
