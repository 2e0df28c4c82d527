/*
 * Declares a single event metric, stories_library.viewed, built on first access and recorded into
 * the events ping with ping lifetime.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * Stories library related metrics
 */
object StoriesLibrary {
    /**
     * # Stories Library
     *
     * Event for the stories library being viewed.
     */
    @get:JvmName("viewed")
    val viewed: EventMetricType<NoExtras> by lazy {
        // NoExtras with an empty extra-key list means each recorded event carries no extra values;
        // the final positional flag is true here.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "stories_library",
                name = "viewed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            emptyList()
        )
    }
}
