/*
 * Runs one of two actions chosen by kind: calling a boolean callback with false, or telling the
 * debug drawer store to navigate to the logins page.
 */
package org.mozilla.fenix.bookmarks

import org.mozilla.fenix.debugsettings.store.DebugDrawerAction
import org.mozilla.fenix.debugsettings.store.DebugDrawerStore

// Shared lambda body; [kind] selects how [target] is used.
class BookmarksScreenLambda25(@JvmField val target: Any?, kind: Byte) : () -> Any? {
    @JvmField val kind: Byte = kind

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val b = kind
        val o = target
        // Every kind except 0 dispatches to the store, so target must then be a DebugDrawerStore.
        return when (b.toInt()) {
            0 -> {
                (o as (Boolean) -> Any?).invoke(false)
                Unit
            }
            else -> {
                (o as DebugDrawerStore).dispatch(DebugDrawerAction.NavigateTo.Logins.INSTANCE)
                Unit
            }
        }
    }
}
