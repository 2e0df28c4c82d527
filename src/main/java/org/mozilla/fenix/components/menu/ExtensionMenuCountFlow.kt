package org.mozilla.fenix.components.menu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.mozilla.fenix.components.menu.store.MenuState

/**
 * Returns the count of web extension menu items or available add-ons, depending on the access point.
 */
internal class ExtensionMenuCountFlow(
    private val source: Flow<MenuState>,
) : Flow<Int> {

    /**
     * Each collect call collects the source again, so nothing is shared between collectors.
     */
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(ExtensionMenuCountFlowCollector(collector))
    }
}
