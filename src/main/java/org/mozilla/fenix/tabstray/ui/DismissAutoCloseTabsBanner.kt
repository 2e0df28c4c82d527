/*
 * Dismisses the auto-close tabs banner by switching its settings flag off, then stamping the
 * shared last-CFR-shown time.
 */
package org.mozilla.fenix.tabstray.ui

import org.mozilla.fenix.tabstray.TabManagerCfrController

class DismissAutoCloseTabsBanner(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : () -> Unit {
    override fun invoke() {
        val controller = this.receiver as TabManagerCfrController
        controller.settings.shouldShowAutoCloseTabsBanner = false
        // The timestamp comes from the controller's time provider, not the system clock directly.
        controller.settings.lastCfrShownTimeInMillis = controller.currentTimeProvider()
    }
}
