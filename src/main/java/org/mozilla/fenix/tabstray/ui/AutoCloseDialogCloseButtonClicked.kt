/*
 * Adapts a no-argument callback to the interactor's auto-close dialog close handler, casting the
 * stored receiver on every call, so a wrong type fails only when invoked.
 */
package org.mozilla.fenix.tabstray.ui

import org.mozilla.fenix.tabstray.controller.TabManagerInteractor

class AutoCloseDialogCloseButtonClicked(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : () -> Unit {
    override fun invoke() {
        (this.receiver as TabManagerInteractor).onAutoCloseDialogCloseButtonClicked()
    }
}
