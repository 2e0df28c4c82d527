/*
 * For classId 0, returns a new FeatureHolder that ties "marketing-onboarding-card" to a
 * MarketingOnboardingCard factory; other ids yield Unit.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

// [classId] selects which of the merged bodies invoke() runs.
class FxNimbusFeaturesLambda36(val classId: Byte) : Function0<Any> {
    override fun invoke(): Any {
        // toInt keeps the sign, so classId 1 or -1 both reach the Unit branch.
        return when (classId.toInt()) {
            0 -> FeatureHolder(
                FxNimbus.getSdk,
                "marketing-onboarding-card",
                { MarketingOnboardingCard(it) }
            )
            else -> Unit
        }
    }
}
