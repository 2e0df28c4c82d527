package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

/**
 * The id "oled-theme" is lowercase while the class is OLEDThemeFeature, so keep both verbatim.
 */
class FxNimbusFeaturesLambda45 : Function0<FeatureHolder<OLEDThemeFeature>> {
    override fun invoke(): org.mozilla.experiments.nimbus.internal.FeatureHolder<OLEDThemeFeature> {
        return FeatureHolder(
            FxNimbus.getSdk,
            "oled-theme",
            { OLEDThemeFeature(it) }
        )
    }
}
