/*
 * Forwards the inactive tabs header's expanded flag unchanged to the interactor's header-click
 * handler, casting the stored receiver each time it runs.
 */
package org.mozilla.fenix.tabstray.ui

import org.mozilla.fenix.tabstray.controller.TabManagerInteractor

class InactiveTabsHeaderClicked(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : (Boolean) -> Unit {
    override fun invoke(isExpanded: Boolean) {
        (this.receiver as TabManagerInteractor).onInactiveTabsHeaderClicked(isExpanded)
    }
}
