package org.mozilla.fenix.components.menu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import mozilla.components.feature.addons.Addon
import org.mozilla.fenix.components.menu.store.MenuState

/**
 * A [Flow] which returns a [List] of recommended [Addon]s.
 * @property flow The [StateFlow] containing the [MenuState].
 */
internal class AddonsFlow(
    private val flow: StateFlow<MenuState>,
) : Flow<List<Addon>> {
    override suspend fun collect(collector: FlowCollector<List<Addon>>) {
        // Each collect call wraps its own collector, and collection only ends when the collecting
        // coroutine is cancelled.
        flow.collect(
            collector = AddonsCollector(collector = collector),
        )
    }
}
