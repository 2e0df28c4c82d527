package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

// [classId] selects which of the merged bodies invoke() runs.
class FxNimbusFeaturesLambda32(val classId: Byte) : Function0<Any> {
    /**
     * Only classId 0 returns a FeatureHolder. Any other value returns Unit, so callers must cast.
     */
    override fun invoke(): Any {
        return when (classId.toInt()) {
            0 -> FeatureHolder(
                FxNimbus.getSdk,
                "listen-to-page",
                { ListenToPage(it) }
            )
            else -> Unit
        }
    }
}
