/*
 * Presents a TrustPanelState StateFlow as a Flow of TrackerBuckets by subscribing a
 * TrackerBucketsCollector that wraps the downstream collector.
 */
package org.mozilla.fenix.settings.trustpanel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import org.mozilla.fenix.settings.trustpanel.store.TrustPanelState
import org.mozilla.fenix.trackingprotection.TrackerBuckets

class TrackerBucketsFlow(
    private val flow: StateFlow<TrustPanelState>
) : Flow<TrackerBuckets> {
    override suspend fun collect(collector: FlowCollector<TrackerBuckets>) {
        // Suspends until the collecting coroutine is cancelled.
        flow.collect(TrackerBucketsCollector(collector))
    }
}
