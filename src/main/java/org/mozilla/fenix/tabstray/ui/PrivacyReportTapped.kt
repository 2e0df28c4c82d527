/*
 * Routes a privacy report tap to TabManagerController rather than the interactor, casting the
 * stored receiver each call.
 */
package org.mozilla.fenix.tabstray.ui

import org.mozilla.fenix.tabstray.controller.TabManagerController

class PrivacyReportTapped(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : () -> Unit {
    override fun invoke() {
        (this.receiver as TabManagerController).onPrivacyReportTapped()
    }
}
