/*
 * For classId 0, returns a new FeatureHolder that ties "alternative-app-launcher-icon" to an
 * AlternativeAppLauncherIcon factory; any other id returns the current time.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

// [classId] selects which of the merged bodies invoke() runs.
class FxNimbusFeaturesLambda44(val classId: Byte) : Function0<Any> {
    override fun invoke(): Any {
        return when (classId.toInt()) {
            // Non-zero ids return System.currentTimeMillis() boxed as a Long in Any, so callers
            // must know which type to cast to.
            0 -> FeatureHolder(
                FxNimbus.getSdk,
                "alternative-app-launcher-icon",
                { AlternativeAppLauncherIcon(it) }
            )
            else -> System.currentTimeMillis()
        }
    }
}
