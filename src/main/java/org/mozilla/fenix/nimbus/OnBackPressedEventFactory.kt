/*
 * Wraps an OnBackPressedDispatcher as a no-argument function that returns the result of its
 * OnBackPressedEventInput call.
 */
package org.mozilla.fenix.nimbus

import androidx.activity.OnBackPressedDispatcher

class OnBackPressedEventFactory(private val dispatcher: OnBackPressedDispatcher) : () -> Any {
    override fun invoke() = dispatcher.OnBackPressedEventInput()
}
