package org.mozilla.fenix.settings.trustpanel

import kotlinx.coroutines.flow.FlowCollector
import org.mozilla.fenix.settings.trustpanel.store.TrustPanelState

/**
 * A forwarder used in the flow builder to map a [TrustPanelState] flow to a base domain flow.
 *
 * @param collector The collector of the base domain.
 */
internal class BaseDomainCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<TrustPanelState> {
    override suspend fun emit(value: TrustPanelState) {
        // The domain is emitted on every state change, even when only another field changed, so
        // the same value can repeat.
        return collector.emit(value.baseDomain)
    }
}
