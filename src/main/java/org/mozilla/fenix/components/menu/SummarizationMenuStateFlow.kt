/*
 * Exposes an untyped StateFlow of menu states as a flow of summarization menu states, mapping each
 * emission in an inline collector rather than a separate collector class.
 */
package org.mozilla.fenix.components.menu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import org.mozilla.fenix.components.menu.store.MenuState
import org.mozilla.fenix.components.menu.store.SummarizationMenuState

class SummarizationMenuStateFlow(
    private val source: StateFlow<*>,
) : Flow<SummarizationMenuState> {
    override suspend fun collect(collector: FlowCollector<SummarizationMenuState>) {
        source.collect(
            FlowCollector<Any?> { value ->
                collector.emit((value as MenuState).summarizationMenuState)
            },
        )
    }
}
