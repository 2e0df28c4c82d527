/*
 * Lists what the user can do in the broken-site reporter; actions that carry a value hand the
 * reducer the new text, reason or switch state.
 */
package org.mozilla.fenix.webcompat.store

import mozilla.components.lib.state.Action

/**
 * The actions the broken-site reporter's store reduces.
 */
sealed interface WebCompatReporterAction : Action {
    data object EditUrlClicked : WebCompatReporterAction
    data class EditUrlChanged(val newUrl: String) : WebCompatReporterAction
    data object SaveEditedUrlClicked : WebCompatReporterAction
    data object DismissEditUrlDialog : WebCompatReporterAction
    data class ReasonChanged(val newReason: WebCompatReporterState.BrokenSiteReason) : WebCompatReporterAction
    data class ProblemDescriptionChanged(val newProblemDescription: String) : WebCompatReporterAction
    data class IncludeEtpBlockedUrlsChanged(val include: Boolean) : WebCompatReporterAction
    /**
     * Preview, send and cancel carry no data; the reducer returns the state unchanged, and only
     * middleware acts on them.
     */
    data object OpenPreviewClicked : WebCompatReporterAction
    data object SendReportClicked : WebCompatReporterAction
    data object CancelClicked : WebCompatReporterAction
}
