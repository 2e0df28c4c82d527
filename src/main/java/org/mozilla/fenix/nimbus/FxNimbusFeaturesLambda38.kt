/*
 * For classId 0, returns a new FeatureHolder that ties "migrate-onboarding-state" to a
 * MigrateOnboardingState factory; other ids yield Unit.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

// [classId] selects which of the merged bodies invoke() runs.
class FxNimbusFeaturesLambda38(val classId: Byte) : Function0<Any> {
    override fun invoke(): Any {
        // Callers get Any back and must cast the id-0 result to its holder type.
        return when (classId.toInt()) {
            0 -> FeatureHolder(
                FxNimbus.getSdk,
                "migrate-onboarding-state",
                { MigrateOnboardingState(it) }
            )
            else -> Unit
        }
    }
}
