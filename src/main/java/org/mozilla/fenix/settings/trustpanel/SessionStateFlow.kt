/*
 * Presents a TrustPanelState StateFlow as a Flow of its sessionState, which may be null, mapped by
 * SessionStateCollector.
 */
package org.mozilla.fenix.settings.trustpanel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import mozilla.components.browser.state.state.SessionState
import org.mozilla.fenix.settings.trustpanel.store.TrustPanelState

class SessionStateFlow(
    private val flow: StateFlow<TrustPanelState>
) : Flow<SessionState?> {
    override suspend fun collect(collector: FlowCollector<SessionState?>) {
        // Never completes normally while the StateFlow is collected; stop it by cancelling the
        // collecting coroutine.
        flow.collect(SessionStateCollector(collector))
    }
}
