package org.mozilla.fenix.components.menu

import kotlinx.coroutines.flow.FlowCollector
import org.mozilla.fenix.components.menu.store.MenuState

/**
 * Returns whether the current Page is bookmarked.
 * @property collector The [FlowCollector] receiving the bookmarked state.
 */
internal class BookmarkedCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<MenuState> {
    /**
     * A missing browser menu state or bookmark state counts as not bookmarked, so downstream
     * always receives a Boolean.
     */
    override suspend fun emit(value: MenuState) = collector.emit(
        value = value.browserMenuState?.bookmarkState?.isBookmarked ?: false,
    )
}
