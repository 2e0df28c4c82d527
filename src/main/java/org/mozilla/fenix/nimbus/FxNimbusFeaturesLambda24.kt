/*
 * Each invoke returns a new FeatureHolder that links id "homepage-wrexham-widget" to a factory
 * wrapping its input in HomepageWrexhamWidget.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

class FxNimbusFeaturesLambda24 : Function0<FeatureHolder<HomepageWrexhamWidget>> {
    override fun invoke(): org.mozilla.experiments.nimbus.internal.FeatureHolder<HomepageWrexhamWidget> {
        // The factory lambda is only passed here, never called.
        return FeatureHolder(
            FxNimbus.getSdk,
            "homepage-wrexham-widget",
            { HomepageWrexhamWidget(it) }
        )
    }
}
