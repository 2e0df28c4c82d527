package org.mozilla.fenix.settings.trustpanel

import kotlinx.coroutines.flow.FlowCollector
import org.mozilla.fenix.components.menu.store.IPProtectionMenuState
import org.mozilla.fenix.settings.trustpanel.store.TrustPanelState

/**
 * A forwarder used in the flow builder to map a [TrustPanelState] flow to an [IPProtectionMenuState] flow.
 *
 * @param collector The collector of the [IPProtectionMenuState].
 */
internal class IpProtectionStateCollector(
    private val collector: FlowCollector<IPProtectionMenuState?>,
) : FlowCollector<TrustPanelState> {
    override suspend fun emit(value: TrustPanelState) {
        // Every upstream state is forwarded, including null and repeats of the same value. Nothing
        // is filtered or deduplicated here.
        return collector.emit(value.ipProtectionMenuState)
    }
}
