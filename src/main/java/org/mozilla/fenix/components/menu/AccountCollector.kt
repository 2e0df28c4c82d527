/*
 * Forwards the possibly null account of each incoming sync state to the downstream collector.
 */
package org.mozilla.fenix.components.menu

import kotlinx.coroutines.flow.FlowCollector
import mozilla.components.service.fxa.store.Account
import mozilla.components.service.fxa.store.SyncState

class AccountCollector<T>(
    private val downstream: FlowCollector<Account?>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as SyncState).also {
            downstream.emit(value.account)
        }
    }
}
