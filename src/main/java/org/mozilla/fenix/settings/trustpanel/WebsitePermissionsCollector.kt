/*
 * Forwards each TrustPanelState from upstream to a downstream collector as the values collection
 * of its websitePermissionsState.
 */
package org.mozilla.fenix.settings.trustpanel

import kotlinx.coroutines.flow.FlowCollector
import org.mozilla.fenix.settings.trustpanel.store.TrustPanelState
import org.mozilla.fenix.settings.trustpanel.store.WebsitePermission

class WebsitePermissionsCollector<T>(
    private val collector: FlowCollector<Collection<WebsitePermission>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values other than TrustPanelState fail this cast with ClassCastException.
        collector.emit((value as TrustPanelState).websitePermissionsState.values)
    }
}
