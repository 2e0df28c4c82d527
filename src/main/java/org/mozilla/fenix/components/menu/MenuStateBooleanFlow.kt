package org.mozilla.fenix.components.menu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import org.mozilla.fenix.components.menu.store.MenuState

/**
 * A [Flow] cast which returns a [Boolean].
 * @property flow The [StateFlow] containing the [MenuState].
 */
internal class MenuStateBooleanFlow(
    private val flow: StateFlow<MenuState>,
) : Flow<Boolean> {
    /**
     * Collection never finishes by itself, since a StateFlow never completes; cancel the
     * collecting coroutine to stop it.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(
            collector = MenuStateBooleanCollector(collector = collector),
        )
    }
}
