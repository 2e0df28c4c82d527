/*
 * Forwards the IP protection part of each incoming menu state to the downstream collector; values
 * of any other type fail the cast with ClassCastException.
 */
package org.mozilla.fenix.components.menu

import kotlinx.coroutines.flow.FlowCollector
import org.mozilla.fenix.components.menu.store.IPProtectionMenuState
import org.mozilla.fenix.components.menu.store.MenuState

class IPProtectionMenuStateCollector<T>(
    private val downstream: FlowCollector<IPProtectionMenuState>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as MenuState).also {
            downstream.emit(value.ipProtectionMenuState)
        }
    }
}
