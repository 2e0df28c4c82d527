/*
 * Declares one event metric, sync.failed, built lazily and sent in the events ping with ping
 * lifetime.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * Sync related metrics
 */
object Sync {
    /**
     * # Sync
     *
     * Event for a failed sync.
     */
    @get:JvmName("failed")
    val failed: EventMetricType<NoExtras> by lazy {
        // NoExtras and the empty extra-key list mean a recorded failure carries no extra values,
        // only the event itself.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "sync",
                name = "failed",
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
