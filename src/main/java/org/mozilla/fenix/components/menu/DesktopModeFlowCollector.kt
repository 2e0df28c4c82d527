/*
 * Maps each incoming MenuState to its isDesktopMode flag and emits it to the wrapped collector,
 * once per state.
 */
package org.mozilla.fenix.components.menu

import kotlinx.coroutines.flow.FlowCollector
import org.mozilla.fenix.components.menu.store.MenuState

internal class DesktopModeFlowCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<MenuState> {

    override suspend fun emit(value: MenuState) {
        collector.emit(value.isDesktopMode)
    }
}
