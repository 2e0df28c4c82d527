/*
 * Emits one Boolean per incoming MenuState, derived from the extension menu items, add-ons and
 * access point.
 */
package org.mozilla.fenix.components.menu

import kotlinx.coroutines.flow.FlowCollector
import org.mozilla.fenix.components.menu.MenuAccessPoint.Browser
import org.mozilla.fenix.components.menu.MenuAccessPoint.External
import org.mozilla.fenix.components.menu.store.MenuState

internal class ExtensionMenuVisibilityFlowCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<MenuState> {

    override suspend fun emit(value: MenuState) {
        val extensionState = value.extensionMenuState
        val items = extensionState.browserWebExtensionMenuItem
        val availableAddons = extensionState.availableAddons
        val accessPoint = extensionState.accesspoint

        // True when there are no items and no available add-ons, unless recommended add-ons exist
        // outside External, or when Browser or External has no items but some available add-ons;
        // Home with one recommended add-on and nothing else gives false.
        val isMenuVisible =
            (((extensionState.recommendedAddons.isEmpty() || accessPoint == External) && availableAddons.isEmpty()) && items.isEmpty()) ||
                (
                    (accessPoint == Browser || accessPoint == External) && items.isEmpty() &&
                        !availableAddons.isEmpty()
                    )
        collector.emit(isMenuVisible)
    }
}
