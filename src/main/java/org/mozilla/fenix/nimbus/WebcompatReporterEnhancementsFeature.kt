/*
 * Builds a Nimbus feature holder for the "webcompat-reporter-enhancements" feature id, passing
 * FxNimbus.getSdk; its factory wraps variables in WebcompatReporterEnhancements and ignores
 * preferences.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

internal class WebcompatReporterEnhancementsFeature : Function0<Any?> {
    fun webcompatReporterEnhancements(): FeatureHolder<WebcompatReporterEnhancements> {
        return FeatureHolder(
            FxNimbus.getSdk,
            "webcompat-reporter-enhancements",
            { variables, prefs -> WebcompatReporterEnhancements(variables) }
        )
    }

    /**
     * A new holder is created on every call.
     */
    override fun invoke(): Any = webcompatReporterEnhancements()
}
