/*
 * Maps each menu state from the source state flow to whether the quit menu is shown, and passes
 * each result straight to the downstream collector.
 */
package org.mozilla.fenix.components.menu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import org.mozilla.fenix.components.menu.store.MenuState

/**
 * @param flow the flow that is transformed
 */
class MenuDialogFragmentOnCreateViewLambda_0_0_10_10InlinedMap1(
    private val flow: StateFlow<MenuState>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(object : FlowCollector<MenuState> {
            override suspend fun emit(value: MenuState) {
                val browserMenuState = value.browserMenuState
                // A null browser menu state counts as false, so the collector never receives null.
                collector.emit(browserMenuState?.showQuitMenu ?: false)
            }
        })
    }
}
