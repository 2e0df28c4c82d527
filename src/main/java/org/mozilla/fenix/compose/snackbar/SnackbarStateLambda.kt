/*
 * Acts as a no-argument function whose result depends on an integer id: Unit for 0, otherwise a
 * string-list serializer.
 */
package org.mozilla.fenix.compose.snackbar

import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.StringSerializer

private class SnackbarStateLambda(private val classId: Int) : kotlin.jvm.functions.Function0<Any> {
    override fun invoke(): Any {
        return when (classId) {
            // Any other id, negative ones included, falls to the else branch.
            0 -> Unit
            else -> ArrayListSerializer(StringSerializer)
        }
    }
}
