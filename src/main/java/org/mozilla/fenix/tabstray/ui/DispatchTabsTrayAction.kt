/*
 * Forwards each tabs-tray action passed to this callback to the receiver store's dispatch; the
 * receiver must be a TabsTrayStore or the call throws.
 */
package org.mozilla.fenix.tabstray.ui

import org.mozilla.fenix.tabstray.redux.action.TabsTrayAction
import org.mozilla.fenix.tabstray.redux.store.TabsTrayStore

class DispatchTabsTrayAction(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : (TabsTrayAction) -> Unit {
    override fun invoke(action: TabsTrayAction) {
        (this.receiver as TabsTrayStore).dispatch(action)
    }
}
