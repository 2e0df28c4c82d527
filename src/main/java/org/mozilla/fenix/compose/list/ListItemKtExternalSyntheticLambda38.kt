/*
 * Uses classId to choose between calling data as a nullable function and reading data as a Boolean
 * state.
 */
package org.mozilla.fenix.compose.list

import androidx.compose.runtime.MutableState

class ListItemKtExternalSyntheticLambda38(
    val data: Any?,
    val classId: Byte
) : Function0<Any?> {
    // classId selects which of the shared lambda bodies runs.
    override fun invoke(): Any? {
        when (classId.toInt()) {
            0 -> {
                val function = data as Function0<*>?
                function?.invoke()
                return Unit
            }
            else -> {
                // Any classId other than 0 lands here. data must be a MutableState holding a
                // Boolean, or the casts throw.
                val value = (data as MutableState<*>).value as Boolean
                return value
            }
        }
    }
}
