package org.mozilla.fenix.components.menu

import kotlinx.coroutines.flow.FlowCollector
import mozilla.components.feature.addons.Addon
import org.mozilla.fenix.components.menu.store.MenuState

/**
 * Returns recommended addons from the [MenuState]
 * @property collector The [FlowCollector] receiving the recommended [Addon]s.
 */
internal class AddonsCollector(
    private val collector: FlowCollector<List<Addon>>,
) : FlowCollector<MenuState> {
    /**
     * Every new MenuState re-emits this list, even when only unrelated fields changed; nothing
     * filters repeats here.
     */
    override suspend fun emit(value: MenuState) = collector.emit(
        value = value.extensionMenuState.recommendedAddons,
    )
}
