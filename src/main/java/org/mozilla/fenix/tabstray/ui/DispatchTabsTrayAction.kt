package org.mozilla.fenix.tabstray.ui

import kotlin.jvm.internal.FunctionReferenceImpl
import org.mozilla.fenix.tabstray.redux.action.TabsTrayAction
import org.mozilla.fenix.tabstray.redux.store.TabsTrayStore

class DispatchTabsTrayAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(
    arity, receiver, owner, name, signature, flags
), (TabsTrayAction) -> Unit {
    /**
     * Lets UI code dispatch to the TabsTrayStore through a plain (TabsTrayAction) -> Unit
     * callback.
     */
    override fun invoke(action: TabsTrayAction) {
        (this.receiver as TabsTrayStore).dispatch(action)
    }
}
