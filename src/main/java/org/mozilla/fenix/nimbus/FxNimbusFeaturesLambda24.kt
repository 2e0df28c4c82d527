package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

/**
 * The id "homepage-wrexham-widget" is passed verbatim, and the factory wraps whatever value the
 * holder supplies.
 */
class FxNimbusFeaturesLambda24 : Function0<FeatureHolder<HomepageWrexhamWidgetFeature>> {
    override fun invoke(): org.mozilla.experiments.nimbus.internal.FeatureHolder<HomepageWrexhamWidgetFeature> {
        return FeatureHolder(
            FxNimbus.getSdk,
            "homepage-wrexham-widget",
            { HomepageWrexhamWidgetFeature(it) }
        )
    }
}
