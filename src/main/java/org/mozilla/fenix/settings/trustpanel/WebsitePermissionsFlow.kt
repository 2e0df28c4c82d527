/*
 * Presents a TrustPanelState StateFlow as a Flow of website permission collections, mapped through
 * WebsitePermissionsCollector for each emitted state.
 */
package org.mozilla.fenix.settings.trustpanel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import org.mozilla.fenix.settings.trustpanel.store.TrustPanelState
import org.mozilla.fenix.settings.trustpanel.store.WebsitePermission

class WebsitePermissionsFlow(
    private val flow: StateFlow<TrustPanelState>
) : Flow<Collection<WebsitePermission>> {
    override suspend fun collect(collector: FlowCollector<Collection<WebsitePermission>>) {
        // Suspends until cancelled; a collection is emitted on every state change, including
        // changes that leave the permissions untouched.
        flow.collect(WebsitePermissionsCollector(collector))
    }
}
