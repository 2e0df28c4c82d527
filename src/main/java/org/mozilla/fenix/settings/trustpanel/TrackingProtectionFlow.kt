package org.mozilla.fenix.settings.trustpanel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import org.mozilla.fenix.settings.trustpanel.store.TrustPanelState

/**
 * A custom flow used to map a [TrustPanelState] flow to an [isTrackingProtectionEnabled] flow.
 *
 * @param flow A [TrustPanelState] flow.
 */
class TrackingProtectionFlow(
    private val flow: StateFlow<TrustPanelState>,
) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        // Returns only if collection fails or is cancelled. The first value emitted comes from the
        // state flow's current value.
        return flow.collect(TrackingProtectionCollector(collector))
    }
}
