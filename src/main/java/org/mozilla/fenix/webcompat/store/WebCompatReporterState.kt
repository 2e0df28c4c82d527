package org.mozilla.fenix.webcompat.store

import mozilla.components.lib.state.State

/**
 * The broken-site report being written.
 *
 * @property tabUrl The address of the tab the report is about.
 * @property enteredUrl The address the report names.
 * @property editedUrl The address typed into the edit dialog, not yet saved.
 * @property isEditUrlDialogVisible Whether the dialog to edit the address shows.
 * @property reason Why the site is broken, null until picked.
 * @property problemDescription The user's description of the problem.
 * @property includeEtpBlockedUrls Whether the report lists what tracking protection blocked.
 */
data class WebCompatReporterState(
    val tabUrl: String = "",
    val enteredUrl: String = tabUrl,
    val editedUrl: String = enteredUrl,
    val isEditUrlDialogVisible: Boolean = false,
    val reason: BrokenSiteReason? = null,
    val problemDescription: String = "",
    val includeEtpBlockedUrls: Boolean = false,
) : State {

    /**
     * Why a site is broken.
     */
    enum class BrokenSiteReason {
        Slow,
        Media,
        Content,
        Account,
        AdBlocker,
        Other,
    }
}
