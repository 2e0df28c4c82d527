/*
 * Reads the available add-ons from each menu state's extension menu state and emits that list, as
 * is, to the wrapped collector.
 */
package org.mozilla.fenix.components.menu

import kotlinx.coroutines.flow.FlowCollector
import mozilla.components.feature.addons.Addon
import org.mozilla.fenix.components.menu.store.MenuState

class MenuDialogFragmentOnCreateViewLambda_0_0_10_16InlinedMap1_2<T>(
    private val collector: FlowCollector<List<Addon>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a menu state makes this cast throw.
        val it = value as MenuState
        val availableAddons = it.extensionMenuState.availableAddons
        collector.emit(availableAddons)
    }
}
