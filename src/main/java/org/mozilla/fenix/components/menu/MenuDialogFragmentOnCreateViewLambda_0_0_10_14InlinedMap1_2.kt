/*
 * Takes the browser web extension menu items out of each menu state and emits that list unchanged
 * to the wrapped collector.
 */
package org.mozilla.fenix.components.menu

import kotlinx.coroutines.flow.FlowCollector
import org.mozilla.fenix.components.menu.store.MenuState
import org.mozilla.fenix.components.menu.store.WebExtensionMenuItem

class MenuDialogFragmentOnCreateViewLambda_0_0_10_14InlinedMap1_2<T>(
    private val collector: FlowCollector<List<WebExtensionMenuItem>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only menu states are expected here, because any other value makes the cast fail.
        val it = value as MenuState
        val browserWebExtensionMenuItem = it.extensionMenuState.browserWebExtensionMenuItem
        collector.emit(browserWebExtensionMenuItem)
    }
}
