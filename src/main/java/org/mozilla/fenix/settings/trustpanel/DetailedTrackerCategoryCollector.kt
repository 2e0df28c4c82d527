/*
 * Forwards each TrustPanelState emitted upstream to a downstream collector as just its
 * detailedTrackerCategory.
 */
package org.mozilla.fenix.settings.trustpanel

import kotlinx.coroutines.flow.FlowCollector
import org.mozilla.fenix.settings.trustpanel.store.TrustPanelState
import org.mozilla.fenix.trackingprotection.TrackingProtectionCategory

class DetailedTrackerCategoryCollector<T>(
    private val collector: FlowCollector<TrackingProtectionCategory>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The unchecked cast throws ClassCastException unless every value is a TrustPanelState.
        collector.emit((value as TrustPanelState).detailedTrackerCategory)
    }
}
