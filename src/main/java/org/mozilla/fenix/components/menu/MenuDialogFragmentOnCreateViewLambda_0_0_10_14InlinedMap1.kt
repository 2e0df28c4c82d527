/*
 * Maps each menu state to the browser menu's web extension items by handing each state to an
 * extractor that wraps the downstream collector.
 */
package org.mozilla.fenix.components.menu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import org.mozilla.fenix.components.menu.store.MenuState
import org.mozilla.fenix.components.menu.store.WebExtensionMenuItem

/**
 * @param flow the flow that is transformed
 */
class MenuDialogFragmentOnCreateViewLambda_0_0_10_14InlinedMap1(
    private val flow: StateFlow<MenuState>,
) : Flow<List<WebExtensionMenuItem>> {
    override suspend fun collect(collector: FlowCollector<List<WebExtensionMenuItem>>) {
        // Each state flow update produces one list emission, even when the list equals the
        // previous one.
        flow.collect(MenuDialogFragmentOnCreateViewLambda_0_0_10_14InlinedMap1_2<MenuState>(collector))
    }
}
