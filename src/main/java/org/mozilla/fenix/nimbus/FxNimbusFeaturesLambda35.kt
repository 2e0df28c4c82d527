package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

// [classId] selects which of the merged bodies invoke() runs.
class FxNimbusFeaturesLambda35(val classId: Byte) : Function0<Any> {
    /**
     * The return type is Any, so callers using id 0 must cast to FeatureHolder<Longfox>.
     */
    override fun invoke(): Any {
        return when (classId.toInt()) {
            0 -> FeatureHolder(
                FxNimbus.getSdk,
                "longfox",
                { Longfox(it) }
            )
            else -> Unit
        }
    }
}
