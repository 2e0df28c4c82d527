/*
 * Passes a clicked synced tab straight to the interactor's onSyncedTabClicked, casting the stored
 * receiver to TabManagerInteractor on each call.
 */
package org.mozilla.fenix.tabstray.ui

import mozilla.components.browser.storage.sync.Tab
import org.mozilla.fenix.tabstray.controller.TabManagerInteractor

class SyncedTabClicked(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : (Tab) -> Unit {
    override fun invoke(tab: Tab) {
        (this.receiver as TabManagerInteractor).onSyncedTabClicked(tab)
    }
}
