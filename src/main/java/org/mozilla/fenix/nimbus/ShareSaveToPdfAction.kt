/*
 * Runs the share sheet's save-to-PDF option in the same order as the print action, but records no
 * event. It calls the share-closed handler, then saves the fragment's session as a PDF.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.fenix.share.ShareFragment

class ShareSaveToPdfAction(val fragment: ShareFragment) : () -> Unit {
    override fun invoke() {
        val shareInteractor = fragment.shareInteractor
        val sessionId = fragment.args.sessionId
        val controller = shareInteractor.controller
        controller.handleShareClosed()
        controller.saveToPdfUseCase.invoke(sessionId)
    }
}
