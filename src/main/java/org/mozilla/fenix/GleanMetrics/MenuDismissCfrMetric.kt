/*
 * Supplies a callable that builds the menu dismiss_cfr event metric, with no extras, for the
 * events ping.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * When the user dismisses a CFR in the menu.
 */
public class MenuDismissCfrMetric : () -> EventMetricType<NoExtras> {
    /**
     * Every call constructs a new EventMetricType instead of caching one, unlike the lazy
     * properties in the object-based files.
     */
    override operator fun invoke(): EventMetricType<NoExtras> {
        return EventMetricType<NoExtras>(
            CommonMetricData(
                category = "menu",
                name = "dismiss_cfr",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }
}
