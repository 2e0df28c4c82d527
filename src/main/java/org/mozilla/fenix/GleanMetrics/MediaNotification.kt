/*
 * Declares four media-notification control events (next, pause, play and previous) as Glean event
 * metrics that carry no extras. Each is a lazy property, so its EventMetricType is built on first
 * access and then reused. All four use the media_notification category, are sent in the events
 * ping and have ping lifetime. Callers record events through these properties, and the object
 * keeps no other state.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * Media control notification related events.
 *
 * Metrics of the category [media_notification].
 */
object MediaNotification {
    /**
     * Event marking moving to the next track.
     *
     * Metric [media_notification.next].
     */
    @get:JvmName("next")
    val next: EventMetricType<NoExtras> by lazy {
        // The empty list allows no extra keys, which matches the NoExtras type parameter.
        EventMetricType(
            CommonMetricData(
                category = "media_notification",
                name = "next",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true,
            ),
            listOf(),
        )
    }

    /**
     * Event marking pausing the media played.
     *
     * Metric [media_notification.pause].
     */
    @get:JvmName("pause")
    val pause: EventMetricType<NoExtras> by lazy {
        // This uses the same category, ping and lifetime as next, so pause events go into the same
        // events ping. Only the name differs.
        EventMetricType(
            CommonMetricData(
                category = "media_notification",
                name = "pause",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true,
            ),
            listOf(),
        )
    }

    /**
     * Event marking playing the media.
     *
     * Metric [media_notification.play].
     */
    @get:JvmName("play")
    val play: EventMetricType<NoExtras> by lazy {
        // Kotlin's default lazy is synchronized, so concurrent first reads still create a single
        // instance.
        EventMetricType(
            CommonMetricData(
                category = "media_notification",
                name = "play",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true,
            ),
            listOf(),
        )
    }

    /**
     * Event marking moving to the previous track.
     *
     * Metric [media_notification.previous].
     */
    @get:JvmName("previous")
    val previous: EventMetricType<NoExtras> by lazy {
        // Category and name identify the metric in Glean. Renaming either one changes what the
        // ping reports, not just this Kotlin property.
        EventMetricType(
            CommonMetricData(
                category = "media_notification",
                name = "previous",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true,
            ),
            listOf(),
        )
    }

}
