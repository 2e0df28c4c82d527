package org.mozilla.fenix.settings.trustpanel

import kotlinx.coroutines.flow.FlowCollector
import org.mozilla.fenix.settings.trustpanel.store.TrustPanelState

/**
 * A forwarder used in the flow builder to map a [TrustPanelState] flow to a [numberOfTrackersBlocked] flow.
 *
 * @param collector The collector of the [numberOfTrackersBlocked].
 */
internal class TrackersBlockedCollector(
    private val collector: FlowCollector<Int>,
) : FlowCollector<TrustPanelState> {
    override suspend fun emit(value: TrustPanelState) {
        // The count is passed through as is. A change in any other field also emits, repeating the
        // same count.
        return collector.emit(value.numberOfTrackersBlocked)
    }
}
