package org.mozilla.fenix.components.menu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import org.mozilla.fenix.components.menu.store.MenuState

/**
 * A [Flow] cast which returns a [Boolean].
 * @property flow The [StateFlow] containing the [MenuState].
 */
internal class BookmarkedFlow(
    private val flow: StateFlow<MenuState>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Never completes on its own because a StateFlow never does; stop it by cancelling the
        // collecting coroutine.
        flow.collect(
            collector = BookmarkedCollector(collector = collector),
        )
    }
}
