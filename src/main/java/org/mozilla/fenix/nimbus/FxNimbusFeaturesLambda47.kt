package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

// [classId] selects which of the merged bodies invoke() runs.
class FxNimbusFeaturesLambda47(val classId: Byte) : Function0<Any> {
    /**
     * Only classId 0 returns a FeatureHolder. Everything else returns Unit, so check the id before
     * casting.
     */
    override fun invoke(): Any {
        return when (classId.toInt()) {
            0 -> FeatureHolder(
                FxNimbus.getSdk,
                "one-click-search",
                { OneClickSearch(it) }
            )
            else -> Unit
        }
    }
}
