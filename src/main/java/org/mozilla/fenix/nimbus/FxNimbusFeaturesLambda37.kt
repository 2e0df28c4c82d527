package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

// [classId] selects which of the merged bodies invoke() runs.
class FxNimbusFeaturesLambda37(val classId: Byte) : Function0<Any> {
    /**
     * The Byte is widened with toInt() before matching, and only 0 reaches the microsurveys
     * holder.
     */
    override fun invoke(): Any {
        return when (classId.toInt()) {
            0 -> FeatureHolder(
                FxNimbus.getSdk,
                "microsurveys",
                { Microsurveys(it) }
            )
            else -> Unit
        }
    }
}
