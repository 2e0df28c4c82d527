/*
 * Adapts a Boolean collector so that it can collect MenuState values, keeping only the
 * desktop-mode flag.
 */
package org.mozilla.fenix.components.menu

import kotlinx.coroutines.flow.FlowCollector
import org.mozilla.fenix.components.menu.store.MenuState

/**
 * Passes on the [MenuState]'s own Boolean, whether the page is in desktop mode.
 * @property collector The [FlowCollector] receiving the Boolean.
 */
internal class MenuStateBooleanCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<MenuState> {
    /**
     * Every state is forwarded, so an unchanged isDesktopMode is emitted again.
     */
    override suspend fun emit(value: MenuState) = collector.emit(value.isDesktopMode)
}
