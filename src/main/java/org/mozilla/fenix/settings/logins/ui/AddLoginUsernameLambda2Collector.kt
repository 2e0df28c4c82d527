package org.mozilla.fenix.settings.logins.ui

import kotlinx.coroutines.flow.FlowCollector

// Forwards the new-login part of each emitted LoginsState downstream.
internal class AddLoginUsernameLambda2Collector<T>(
    private val downstream: FlowCollector<NewLoginState>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Suspends until downstream accepts; values that are not LoginsState fail the cast.
        return downstream.emit((value as LoginsState).newLoginState)
    }
}
