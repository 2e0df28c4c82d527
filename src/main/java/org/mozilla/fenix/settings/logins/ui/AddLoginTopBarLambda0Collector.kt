package org.mozilla.fenix.settings.logins.ui

import kotlinx.coroutines.flow.FlowCollector

// Forwards the add-login part of each emitted LoginsState downstream.
internal class AddLoginTopBarLambda0Collector<T>(
    private val downstream: FlowCollector<LoginsAddLoginState>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws unless every emitted value is a non-null LoginsState.
        return downstream.emit((value as LoginsState).loginsAddLoginState)
    }
}
