/*
 * For classId 0, returns a new FeatureHolder that ties "minimal-addressbar" to a MinimalAddressbar
 * factory; any other id yields Unit.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

// [classId] selects which of the merged bodies invoke() runs.
class FxNimbusFeaturesLambda39(val classId: Byte) : Function0<Any> {
    override fun invoke(): Any {
        // classId 5, for example, skips the holder and returns Unit.
        return when (classId.toInt()) {
            0 -> FeatureHolder(
                FxNimbus.getSdk,
                "minimal-addressbar",
                { MinimalAddressbar(it) }
            )
            else -> Unit
        }
    }
}
