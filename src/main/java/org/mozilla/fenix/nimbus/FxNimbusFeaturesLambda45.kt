package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

/**
 * The id "oled-theme" is lowercase while the class is OledTheme, so keep both verbatim.
 */
class FxNimbusFeaturesLambda45 : Function0<FeatureHolder<OledTheme>> {
    override fun invoke(): org.mozilla.experiments.nimbus.internal.FeatureHolder<OledTheme> {
        return FeatureHolder(
            FxNimbus.getSdk,
            "oled-theme",
            { OledTheme(it) }
        )
    }
}
