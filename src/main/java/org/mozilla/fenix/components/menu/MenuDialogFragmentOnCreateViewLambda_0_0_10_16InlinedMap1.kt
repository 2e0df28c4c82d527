/*
 * Maps each menu state to the add-ons available in the extension menu, and hands the work for each
 * state to a collector that wraps the downstream one.
 */
package org.mozilla.fenix.components.menu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import mozilla.components.feature.addons.Addon
import org.mozilla.fenix.components.menu.store.MenuState

/**
 * @param flow the flow that is transformed
 */
class MenuDialogFragmentOnCreateViewLambda_0_0_10_16InlinedMap1(
    private val flow: StateFlow<MenuState>,
) : Flow<List<Addon>> {
    override suspend fun collect(collector: FlowCollector<List<Addon>>) {
        // Collection starts from the state flow's current value, so the collector first receives
        // the add-ons already in the state.
        flow.collect(MenuDialogFragmentOnCreateViewLambda_0_0_10_16InlinedMap1_2<MenuState>(collector))
    }
}
