/*
 * Maps each menu state to the add-on being installed, or null, by wrapping the downstream
 * collector in an extractor that handles each value.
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
class MenuDialogFragmentOnCreateViewLambda_0_0_10_12InlinedMap1(
    private val flow: StateFlow<MenuState>,
) : Flow<Addon?> {
    override suspend fun collect(collector: FlowCollector<Addon?>) {
        // This suspends until the caller cancels it, because a state flow never completes on its
        // own.
        flow.collect(MenuDialogFragmentOnCreateViewLambda_0_0_10_12InlinedMap1_2<MenuState>(collector))
    }
}
