package org.mozilla.fenix.tabstray.ui

import kotlin.jvm.internal.FunctionReferenceImpl
import mozilla.components.browser.storage.sync.Tab
import org.mozilla.fenix.tabstray.controller.TabManagerInteractor

class SyncedTabClosed(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(
    arity, receiver, owner, name, signature, flags
), (String, Tab) -> Unit {
    /**
     * Forwards the device id and then the tab, the same order as onSyncedTabClosed's parameters.
     */
    override fun invoke(deviceId: String, tab: Tab) {
        (this.receiver as TabManagerInteractor).onSyncedTabClosed(deviceId, tab)
    }
}
