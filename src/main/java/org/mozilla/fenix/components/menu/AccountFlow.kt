/*
 * Exposes an untyped StateFlow as a flow of accounts by routing each collection through
 * AccountCollector.
 */
package org.mozilla.fenix.components.menu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import mozilla.components.service.fxa.store.Account

class AccountFlow(
    private val source: StateFlow<*>,
) : Flow<Account?> {

    override suspend fun collect(collector: FlowCollector<Account?>) {
        // StateFlow collection never completes normally, so this suspends until cancelled.
        source.collect(AccountCollector(collector))
    }
}
