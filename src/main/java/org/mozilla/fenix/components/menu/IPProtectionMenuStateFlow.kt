/*
 * Exposes an untyped StateFlow of menu states as a flow of IP protection menu states through
 * IPProtectionMenuStateCollector.
 */
package org.mozilla.fenix.components.menu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import org.mozilla.fenix.components.menu.store.IPProtectionMenuState

class IPProtectionMenuStateFlow(
    private val source: StateFlow<*>,
) : Flow<IPProtectionMenuState> {
    override suspend fun collect(collector: FlowCollector<IPProtectionMenuState>) {
        // Suspends until cancelled, since StateFlow collection never completes normally.
        source.collect(IPProtectionMenuStateCollector(collector))
    }
}
