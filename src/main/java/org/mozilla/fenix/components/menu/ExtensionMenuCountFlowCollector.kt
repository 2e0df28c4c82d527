/*
 * Emits, for each incoming MenuState, a count chosen by the extension menu's access point to the
 * wrapped Int collector.
 */
package org.mozilla.fenix.components.menu

import kotlinx.coroutines.flow.FlowCollector
import org.mozilla.fenix.components.menu.MenuAccessPoint.Browser
import org.mozilla.fenix.components.menu.MenuAccessPoint.External
import org.mozilla.fenix.components.menu.MenuAccessPoint.Home
import org.mozilla.fenix.components.menu.store.MenuState

internal class ExtensionMenuCountFlowCollector(
    private val collector: FlowCollector<Int>,
) : FlowCollector<MenuState> {

    override suspend fun emit(value: MenuState) {
        val extensionState = value.extensionMenuState
        // Browser or External counts menu items, Home counts available add-ons, and any other
        // access point gives 0; Home with three add-ons emits 3.
        val count =
            when (extensionState.accesspoint) {
                Browser, External -> extensionState.browserWebExtensionMenuItem.size
                Home -> extensionState.availableAddons.size
                else -> 0
            }
        collector.emit(count)
    }
}
