package org.mozilla.fenix.components.menu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.mozilla.fenix.components.menu.store.MenuState

/**
 * Returns a flow of boolean representing if the desktop mode is enabled.
 */
internal class DesktopModeFlow(
    private val source: Flow<MenuState>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collection runs the source again and maps every state to its desktop-mode flag.
        source.collect(DesktopModeFlowCollector(collector))
    }
}
