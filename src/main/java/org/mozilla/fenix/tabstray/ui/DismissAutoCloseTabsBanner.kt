package org.mozilla.fenix.tabstray.ui

import kotlin.jvm.internal.FunctionReferenceImpl
import org.mozilla.fenix.tabstray.TabManagerCfrController

/**
 * Dismisses the auto-close tabs banner through its receiver, a TabManagerCfrController.
 */
class DismissAutoCloseTabsBanner(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(
    arity, receiver, owner, name, signature, flags
), () -> Unit {
    override fun invoke() {
        val controller = this.receiver as TabManagerCfrController
        controller.settings.shouldShowAutoCloseTabsBanner = false
        // Dismissal also counts as a CFR shown, timed by the controller's own clock.
        controller.settings.lastCfrShownTimeInMillis = controller.currentTimeProvider()
    }
}
