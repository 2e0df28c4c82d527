/*
 * Presents a TrustPanelState StateFlow as a Flow of its detailed tracker category, mapped by
 * DetailedTrackerCategoryCollector.
 */
package org.mozilla.fenix.settings.trustpanel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import org.mozilla.fenix.settings.trustpanel.store.TrustPanelState
import org.mozilla.fenix.trackingprotection.TrackingProtectionCategory

class DetailedTrackerCategoryFlow(
    private val flow: StateFlow<TrustPanelState>
) : Flow<TrackingProtectionCategory> {
    override suspend fun collect(collector: FlowCollector<TrackingProtectionCategory>) {
        // Suspends until cancelled, as StateFlow collection never completes normally; the category
        // is re-emitted whenever any other state field changes.
        flow.collect(DetailedTrackerCategoryCollector(collector))
    }
}
