/*
 * Wires the reporter state to a pure reducer and to optional middleware, which sees the dispatched
 * actions. reduce builds each new state with copy, and actions that only trigger side effects
 * leave the state as it is.
 */
package org.mozilla.fenix.webcompat.store

import mozilla.components.lib.state.Middleware
import mozilla.components.lib.state.Store

/**
 * Holds the broken-site report. [middleware] carries out sending, previewing and cancelling.
 */
class WebCompatReporterStore(
    initialState: WebCompatReporterState = WebCompatReporterState(),
    middleware: List<Middleware<WebCompatReporterState, WebCompatReporterAction>> = emptyList(),
) : Store<WebCompatReporterState, WebCompatReporterAction>(initialState, ::reduce, middleware)

private fun reduce(state: WebCompatReporterState, action: WebCompatReporterAction) = when (action) {
    /**
     * Opening the dialog reloads editedUrl from enteredUrl, so text left from a dismissed edit
     * never reappears. For example, with a entered, b typed and the dialog dismissed, reopening
     * shows a.
     */
    WebCompatReporterAction.EditUrlClicked -> state.copy(isEditUrlDialogVisible = true, editedUrl = state.enteredUrl)
    is WebCompatReporterAction.EditUrlChanged -> state.copy(editedUrl = action.newUrl)
    WebCompatReporterAction.SaveEditedUrlClicked -> state.copy(isEditUrlDialogVisible = false, enteredUrl = state.editedUrl)
    /**
     * Dismissing keeps editedUrl and leaves enteredUrl untouched; only saving copies the typed
     * address into enteredUrl.
     */
    WebCompatReporterAction.DismissEditUrlDialog -> state.copy(isEditUrlDialogVisible = false)
    is WebCompatReporterAction.ReasonChanged -> state.copy(reason = action.newReason)
    is WebCompatReporterAction.ProblemDescriptionChanged -> state.copy(problemDescription = action.newProblemDescription)
    is WebCompatReporterAction.IncludeEtpBlockedUrlsChanged -> state.copy(includeEtpBlockedUrls = action.include)
    WebCompatReporterAction.OpenPreviewClicked,
    WebCompatReporterAction.SendReportClicked,
    WebCompatReporterAction.CancelClicked,
    -> state
}
