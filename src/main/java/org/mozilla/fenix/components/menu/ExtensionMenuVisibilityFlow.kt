package org.mozilla.fenix.components.menu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.mozilla.fenix.components.menu.store.MenuState

/**
 * Returns a flow of boolean derived from the web extension menu items, add-ons and access point.
 */
internal class ExtensionMenuVisibilityFlow(
    private val source: Flow<MenuState>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Visibility is recomputed for each source state, and every collect call collects the
        // source again.
        source.collect(ExtensionMenuVisibilityFlowCollector(collector))
    }
}
