/*
 * Forwards each TrustPanelState from upstream to a downstream collector as its nullable
 * sessionState.
 */
package org.mozilla.fenix.settings.trustpanel

import kotlinx.coroutines.flow.FlowCollector
import mozilla.components.browser.state.state.SessionState
import org.mozilla.fenix.settings.trustpanel.store.TrustPanelState

class SessionStateCollector<T>(
    private val collector: FlowCollector<SessionState?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values other than TrustPanelState fail the cast with ClassCastException.
        collector.emit((value as TrustPanelState).sessionState)
    }
}
