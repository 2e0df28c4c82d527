/*
 * Turns a no-argument callback into a call to the interactor's delete-all-inactive-tabs handler,
 * casting the stored receiver at each invocation.
 */
package org.mozilla.fenix.tabstray.ui

import org.mozilla.fenix.tabstray.controller.TabManagerInteractor

class DeleteAllInactiveTabsClicked(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : () -> Unit {
    override fun invoke() {
        (this.receiver as TabManagerInteractor).onDeleteAllInactiveTabsClicked()
    }
}
