/*
 * Supplies a callable that builds the menu show_cfr event metric, with no extras, for the events
 * ping.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * When a CFR is shown in the menu.
 */
public class MenuShowCfrMetric : () -> EventMetricType<NoExtras> {
    /**
     * Every call constructs a new EventMetricType, so callers get no shared instance unless they
     * keep the one returned.
     */
    override operator fun invoke(): EventMetricType<NoExtras> {
        return EventMetricType<NoExtras>(
            CommonMetricData(
                category = "menu",
                name = "show_cfr",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }
}
