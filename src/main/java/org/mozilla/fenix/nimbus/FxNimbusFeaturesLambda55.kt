package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

// [classId] selects which of the merged bodies invoke() runs.
class FxNimbusFeaturesLambda55(val classId: Byte) : Function0<Any> {
    /**
     * Id 0 returns the app-links holder. Other ids return an empty, read-only Set rather than
     * Unit.
     */
    override fun invoke(): Any {
        return when (classId.toInt()) {
            0 -> FeatureHolder(
                FxNimbus.getSdk,
                "app-links",
                { AppLinks(it) }
            )
            else -> emptySet<Any>()
        }
    }
}
