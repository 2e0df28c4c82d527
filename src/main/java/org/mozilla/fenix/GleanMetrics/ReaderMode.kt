/*
 * Defines four reader-mode events (available, opened, appearance changed, closed) as lazily
 * created Glean event metrics, all in category "reader_mode" and sent in the "events" ping.
 * Callers record through the properties; the object holds no other state and needs no call order.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * The suppression only silences IDE spell-checking of the snake_case metric names and has no
 * runtime effect.
 */
@Suppress("SpellCheckingInspection")
object ReaderMode {
    /**
     * Reader mode appearance settings were updated.
     *
     * Generated from `reader_mode.appearance`.
     */
    @get:JvmName("appearance")
    val appearance: EventMetricType<NoExtras> by lazy {
        // Built only on the first read of appearance; Kotlin's default lazy is synchronized, so
        // concurrent first reads still yield a single instance.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "reader_mode",
                name = "appearance",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()        )
    }

    /**
     * A page becomes available to be rendered in reader mode.
     *
     * Generated from `reader_mode.available`.
     */
    @get:JvmName("available")
    val available: EventMetricType<NoExtras> by lazy {
        // Category plus name form the identifier reader_mode.available, so changing either string
        // makes this a different metric in reported data.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "reader_mode",
                name = "available",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()        )
    }

    /**
     * Readerable has been closed.
     *
     * Generated from `reader_mode.closed`.
     */
    @get:JvmName("closed")
    val closed: EventMetricType<NoExtras> by lazy {
        // With Lifetime.PING, recorded closed events are held until the next "events" ping is sent
        // and are then cleared.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "reader_mode",
                name = "closed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()        )
    }

    /**
     * Readerable page has been opened.
     *
     * Generated from `reader_mode.opened`.
     */
    @get:JvmName("opened")
    val opened: EventMetricType<NoExtras> by lazy {
        // Like the other three events, opened declares an empty key list, matching its NoExtras
        // type parameter.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "reader_mode",
                name = "opened",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()        )
    }
}
