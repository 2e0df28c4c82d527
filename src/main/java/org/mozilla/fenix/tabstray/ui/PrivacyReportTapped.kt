package org.mozilla.fenix.tabstray.ui

import kotlin.jvm.internal.FunctionReferenceImpl
import org.mozilla.fenix.tabstray.controller.TabManagerController

class PrivacyReportTapped(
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
     * Unlike the FAB handlers, this needs a TabManagerController receiver, not the interactor.
     */
    override fun invoke() {
        (this.receiver as TabManagerController).onPrivacyReportTapped()
    }
}
