/*
 * Exposes an untyped StateFlow as a flow of account states, mapping every emission through
 * AccountStateCollector.
 */
package org.mozilla.fenix.components.menu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import mozilla.components.service.fxa.manager.AccountState

class AccountStateFlow(
    private val source: StateFlow<*>,
) : Flow<AccountState?> {

    override suspend fun collect(collector: FlowCollector<AccountState?>) {
        // The source skips only equal whole states, so an unchanged account state can still repeat
        // downstream when other fields change.
        source.collect(AccountStateCollector(collector))
    }
}
