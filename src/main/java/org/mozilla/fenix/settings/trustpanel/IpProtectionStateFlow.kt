package org.mozilla.fenix.settings.trustpanel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import org.mozilla.fenix.components.menu.store.IPProtectionMenuState
import org.mozilla.fenix.settings.trustpanel.store.TrustPanelState

/**
 * A custom flow used to map a [TrustPanelState] flow to an [IPProtectionMenuState] flow.
 *
 * @param flow A [TrustPanelState] flow.
 */
class IpProtectionStateFlow(
    private val flow: StateFlow<TrustPanelState>,
) : Flow<IPProtectionMenuState?> {
    override suspend fun collect(collector: FlowCollector<IPProtectionMenuState?>) {
        // Collecting a state flow never completes normally, so this suspends until the caller's
        // coroutine is cancelled. Each collect call gets its own forwarder.
        return flow.collect(IpProtectionStateCollector(collector))
    }
}
