/*
 * Each invoke returns a new FeatureHolder that links id "homepage-weather-widget" to a factory
 * wrapping its input in HomepageWeatherWidget.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

class FxNimbusFeaturesLambda23 : Function0<FeatureHolder<HomepageWeatherWidget>> {
    override fun invoke(): org.mozilla.experiments.nimbus.internal.FeatureHolder<HomepageWeatherWidget> {
        // Nothing is cached, so repeated calls give distinct holders.
        return FeatureHolder(
            FxNimbus.getSdk,
            "homepage-weather-widget",
            { HomepageWeatherWidget(it) }
        )
    }
}
