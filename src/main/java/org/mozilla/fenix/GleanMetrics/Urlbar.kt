package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * Holds two outcome events for a URL bar interaction. Both use NoExtras, so nothing about the
 * search itself is attached to either.
 */
object Urlbar {

    /**
     * A user interacted with the URL bar but did not elect to complete a search.
     */
    @get:JvmName("abandonment")
    val abandonment: EventMetricType<NoExtras> by lazy {
        // Goes to the "events" ping with PING lifetime and is cleared once that ping is sent.
        EventMetricType(
            CommonMetricData(
                category = "urlbar",
                name = "abandonment",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true,
            ),
            listOf()
        )
    }
    /**
     * A user interacted with the URL bar and elected to complete a search.
     */
    @get:JvmName("engagement")
    val engagement: EventMetricType<NoExtras> by lazy {
        EventMetricType(
            CommonMetricData(
                category = "urlbar",
                name = "engagement",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true,
            ),
            listOf()
        )
    }
}
