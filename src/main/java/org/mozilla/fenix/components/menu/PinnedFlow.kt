package org.mozilla.fenix.components.menu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import org.mozilla.fenix.components.menu.store.MenuState

/**
 * A [Flow] cast which returns a [Boolean].
 * @property flow The [StateFlow] containing the [MenuState].
 */
internal class PinnedFlow(
    private val flow: StateFlow<MenuState>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // One PinnedCollector per collect call; collection only ends when the caller's coroutine
        // is cancelled.
        flow.collect(
            collector = PinnedCollector(collector = collector),
        )
    }
}
