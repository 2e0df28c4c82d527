package org.mozilla.fenix.settings.trustpanel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import org.mozilla.fenix.settings.trustpanel.store.TrustPanelState

/**
 * A custom flow used to map a [TrustPanelState] flow to a base domain flow.
 *
 * @param flow A [TrustPanelState] flow.
 */
class BaseDomainFlow(
    private val flow: StateFlow<TrustPanelState>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Suspends until cancelled. A slow collector may miss intermediate states because state
        // flows conflate values.
        return flow.collect(BaseDomainCollector(collector))
    }
}
