package org.mozilla.fenix.tabstray.controller

/**
 * Carries out what the tabs tray asks for. The tabs tray screen hands in the implementation.
 */
interface TabManagerController {
    /** Opens the privacy report. */
    fun onPrivacyReportTapped()
}
