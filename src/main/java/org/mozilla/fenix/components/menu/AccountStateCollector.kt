/*
 * Forwards the possibly null account state of each incoming sync state to the downstream
 * collector.
 */
package org.mozilla.fenix.components.menu

import kotlinx.coroutines.flow.FlowCollector
import mozilla.components.service.fxa.manager.AccountState
import mozilla.components.service.fxa.store.SyncState

class AccountStateCollector<T>(
    private val downstream: FlowCollector<AccountState?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as SyncState).also {
            downstream.emit(value.accountState)
        }
    }
}
