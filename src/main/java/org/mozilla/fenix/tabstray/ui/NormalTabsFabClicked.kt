/*
 * Routes a no-argument normal-tabs FAB click to the interactor, casting the stored receiver each
 * time it runs.
 */
package org.mozilla.fenix.tabstray.ui

import org.mozilla.fenix.tabstray.controller.TabManagerInteractor

class NormalTabsFabClicked(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : () -> Unit {
    override fun invoke() {
        (this.receiver as TabManagerInteractor).onNormalTabsFabClicked()
    }
}
