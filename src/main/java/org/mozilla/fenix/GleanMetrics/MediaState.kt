package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * Media content related telemetries.
 *
 * Metrics of the category [media_state].
 */
object MediaState {
    /**
     * Event marking that a media has entered fullscreen mode.
     *
     * Metric [media_state.fullscreen].
     */
    @get:JvmName("fullscreen")
    val fullscreen: EventMetricType<NoExtras> by lazy {
        // The category media_state keeps these apart from the media_notification events that share
        // names such as pause and play.
        EventMetricType(
            CommonMetricData(
                category = "media_state",
                name = "fullscreen",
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
     * Event marking that a media state has been set to [pause].
     *
     * Metric [media_state.pause].
     */
    @get:JvmName("pause")
    val pause: EventMetricType<NoExtras> by lazy {
        // As elsewhere in this file, the unnamed null and true follow `disabled` by position;
        // moving a named argument after them would change which parameter they fill.
        EventMetricType(
            CommonMetricData(
                category = "media_state",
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
     * Event marking that a media has entered picture-in-picture mode.
     *
     * Metric [media_state.picture_in_picture].
     */
    @get:JvmName("pictureInPicture")
    val pictureInPicture: EventMetricType<NoExtras> by lazy {
        // The Kotlin name is camelCase but the recorded name stays snake_case; JvmName gives Java
        // callers pictureInPicture() rather than getPictureInPicture().
        EventMetricType(
            CommonMetricData(
                category = "media_state",
                name = "picture_in_picture",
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
     * Event marking that a media state has been set to [play].
     *
     * Metric [media_state.play].
     */
    @get:JvmName("play")
    val play: EventMetricType<NoExtras> by lazy {
        // No extras are allowed, so a recording carries only the event itself.
        EventMetricType(
            CommonMetricData(
                category = "media_state",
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
     * Event marking that a media state has been set to [stop].
     *
     * Metric [media_state.stop].
     */
    @get:JvmName("stop")
    val stop: EventMetricType<NoExtras> by lazy {
        // With PING lifetime, stored events are dropped after each events ping is submitted.
        EventMetricType(
            CommonMetricData(
                category = "media_state",
                name = "stop",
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
