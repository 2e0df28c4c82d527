package org.mozilla.fenix.components.menu

import kotlinx.coroutines.flow.FlowCollector
import org.mozilla.fenix.components.menu.store.MenuState

/**
 * Returns whether the current Site is pinned.
 * @property collector The [FlowCollector] receiving the pinned state.
 */
internal class PinnedCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<MenuState> {
    /**
     * A null browser menu state reads as not pinned, so every state yields a Boolean.
     */
    override suspend fun emit(value: MenuState) = collector.emit(
        value = value.browserMenuState?.isPinned ?: false,
    )
}
