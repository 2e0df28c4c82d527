/*
 * Implements a small redux-style store. dispatch walks the middleware chain by index, and each
 * link decides whether to call next. The last step applies the reducer under the store's lock and
 * publishes the result through a StateFlow.
 */
package mozilla.components.lib.state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Turns the current state and an action into the next state.
 */
typealias Reducer<S, A> = (S, A) -> S

/**
 * Sees each action before the reducer: it may dispatch others, and calls `next` to hand the action on.
 */
typealias Middleware<S, A> = (store: Store<S, A>, next: (A) -> Unit, action: A) -> Unit

/**
 * Holds a state and reduces the actions dispatched to it. [dispatch] reduces synchronously: the new
 * state can be read right after it returns.
 */
open class Store<S : State, A : Action>(
    initialState: S,
    private val reducer: Reducer<S, A>,
    private val middleware: List<Middleware<S, A>> = emptyList(),
) {
    /**
     * The single source of both state and stateFlow, so the two always agree.
     */
    private val mutableState = MutableStateFlow(initialState)

    /**
     * The current state.
     */
    val state: S
        get() = mutableState.value

    /**
     * The state as a flow that emits each new state.
     */
    val stateFlow: StateFlow<S> = mutableState.asStateFlow()

    /**
     * Passes [action] through the middleware, then reduces it.
     */
    fun dispatch(action: A) {
        dispatchFrom(0, action)
    }

    private fun dispatchFrom(index: Int, action: A) {
        if (index < middleware.size) {
            // next resumes at index + 1 with the action it is given, so middleware may swap the
            // action or, by not calling next, stop it. With two middleware the order is 0, 1, then
            // the reducer.
            middleware[index](this, { next -> dispatchFrom(index + 1, next) }, action)
        } else {
            // The lock stops concurrent dispatches from reducing the same old state and losing a
            // result; middleware runs outside it.
            synchronized(this) {
                mutableState.value = reducer(mutableState.value, action)
            }
        }
    }
}
