/*
 * Returns a new false Boolean state when classId is 0, and the ForgetfulRetainedValuesStore object
 * for any other classId.
 */
package org.mozilla.fenix.debugsettings.tabs

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.retain.ForgetfulRetainedValuesStore

private class FalseStateOrRetainedStore(private val classId: Byte) : () -> Any {
    override fun invoke(): Any = when (classId.toInt()) {
        0 -> mutableStateOf(false)
        else -> ForgetfulRetainedValuesStore
    }
}
