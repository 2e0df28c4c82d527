/*
 * Adapts a collector of tracker buckets into one that takes whole trust panel states, forwarding
 * each state's bucketedTrackers, unchanged ones included.
 */
package org.mozilla.fenix.settings.trustpanel

import kotlinx.coroutines.flow.FlowCollector
import org.mozilla.fenix.settings.trustpanel.store.TrustPanelState
import org.mozilla.fenix.trackingprotection.TrackerBuckets

internal class TrackerBucketsCollector(
    private val collector: FlowCollector<TrackerBuckets>,
) : FlowCollector<TrustPanelState> {
    override suspend fun emit(value: TrustPanelState) = collector.emit(value.bucketedTrackers)
}
