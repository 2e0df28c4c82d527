/*
 * Implements a two-argument function whose branch is fixed by the byte given at construction. One
 * branch casts its first argument to Variables and wraps it. The other treats the two arguments as
 * a Compose composer and an Int change mask, and always returns Unit.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package org.mozilla.fenix.nimbus

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2
import org.mozilla.experiments.nimbus.Variables

// classId 0 builds the feature from its variables; any other id is an empty composable body.
@Suppress("ClassName", "UNUSED_PARAMETER")
public class AccountSyncDecoupleOrEmptyContent : Function2<Any?, Any?, Any> {
        private var classId: Byte

    public constructor(classId: Byte) {
        this.classId = classId
    }
        override fun invoke(variables: Any?, preferences: Any?): Any {
            when (classId) {
                0.toByte() -> {
                    return AccountSyncDecoupleM1(variables as Variables)
                }
                else -> {
                    val composer = variables as Composer
                    val changed = preferences as Int
                    // The first flag is false only when the low two bits equal 2. For example,
                    // changed = 6 gives 6 and 3 = 2, so it is false, while changed = 5 gives 1, so
                    // it is true.
                    if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                        composer.skipToGroupEnd()
                    }
                    return Unit
                }
            }
        }
}
