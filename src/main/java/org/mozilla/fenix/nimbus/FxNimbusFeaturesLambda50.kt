/*
 * For classId 0, returns a new FeatureHolder that ties "pki" to a Pki factory; any other id
 * returns a Handler bound to the main thread's Looper.
 */
package org.mozilla.fenix.nimbus

import android.os.Handler
import android.os.Looper
import org.mozilla.experiments.nimbus.internal.FeatureHolder

// [classId] selects which of the merged bodies invoke() runs.
class FxNimbusFeaturesLambda50(val classId: Byte) : Function0<Any> {
    override fun invoke(): Any {
        // Each non-zero call builds a new Handler, so callers wanting one shared Handler must keep
        // the result.
        return when (classId.toInt()) {
            0 -> FeatureHolder(
                FxNimbus.getSdk,
                "pki",
                { Pki(it) }
            )
            else -> Handler(Looper.getMainLooper())
        }
    }
}
