package org.mozilla.fenix.tabstray.ui

import kotlin.jvm.internal.FunctionReferenceImpl
import org.mozilla.fenix.tabstray.controller.TabManagerInteractor

class DeleteAllInactiveTabsClicked(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(
    arity, receiver, owner, name, signature, flags
), () -> Unit {
    /**
     * Takes no arguments, so the interactor decides which inactive tabs get deleted.
     */
    override fun invoke() {
        (this.receiver as TabManagerInteractor).onDeleteAllInactiveTabsClicked()
    }
}
