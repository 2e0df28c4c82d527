/*
 * Forwards a synced tab close, a device id string plus the tab, to the interactor's
 * onSyncedTabClosed in that same argument order.
 */
package org.mozilla.fenix.tabstray.ui

import mozilla.components.browser.storage.sync.Tab
import org.mozilla.fenix.tabstray.controller.TabManagerInteractor

class SyncedTabClosed(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : (String, Tab) -> Unit {
    override fun invoke(deviceId: String, tab: Tab) {
        (this.receiver as TabManagerInteractor).onSyncedTabClosed(deviceId, tab)
    }
}
