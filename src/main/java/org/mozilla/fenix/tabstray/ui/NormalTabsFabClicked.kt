package org.mozilla.fenix.tabstray.ui

import kotlin.jvm.internal.FunctionReferenceImpl
import org.mozilla.fenix.tabstray.controller.TabManagerInteractor

class NormalTabsFabClicked(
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
     * Forwards the normal-tabs FAB click. Throws if the receiver is not a TabManagerInteractor.
     */
    override fun invoke() {
        (this.receiver as TabManagerInteractor).onNormalTabsFabClicked()
    }
}
