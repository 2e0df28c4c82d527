package org.mozilla.fenix.settings.trustpanel

import kotlinx.coroutines.flow.FlowCollector
import org.mozilla.fenix.settings.trustpanel.store.TrustPanelState

/**
 * A forwarder used in the flow builder to map a [TrustPanelState] flow to an [isTrackingProtectionEnabled] flow.
 *
 * @param collector The collector of the [isTrackingProtectionEnabled].
 */
internal class TrackingProtectionCollector(
    private val collector: FlowCollector<Boolean?>,
) : FlowCollector<TrustPanelState> {
    override suspend fun emit(value: TrustPanelState) {
        // Null is forwarded unchanged, so collectors must handle null as well as true and false.
        return collector.emit(value.isTrackingProtectionEnabled)
    }
}
