/*
 * Passes each incoming MenuState's summarizationMenuState to the wrapped collector, once per
 * state, so downstream receives only that sub-state.
 */
package org.mozilla.fenix.components.menu

import kotlinx.coroutines.flow.FlowCollector
import org.mozilla.fenix.components.menu.store.MenuState
import org.mozilla.fenix.components.menu.store.SummarizationMenuState

internal class SummarizationMenuFlowCollector(
    private val collector: FlowCollector<SummarizationMenuState>,
) : FlowCollector<MenuState> {

    override suspend fun emit(value: MenuState) {
        collector.emit(value.summarizationMenuState)
    }
}
