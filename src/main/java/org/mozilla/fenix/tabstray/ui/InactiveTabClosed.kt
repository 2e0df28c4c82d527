/*
 * Passes an inactive tab item being closed to the interactor's onInactiveTabClosed, casting the
 * stored receiver to TabManagerInteractor on each call.
 */
package org.mozilla.fenix.tabstray.ui

import org.mozilla.fenix.tabstray.controller.TabManagerInteractor
import org.mozilla.fenix.tabstray.data.TabsTrayItem

class InactiveTabClosed(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : (TabsTrayItem.Tab) -> Unit {
    override fun invoke(tab: TabsTrayItem.Tab) {
        (this.receiver as TabManagerInteractor).onInactiveTabClosed(tab)
    }
}
