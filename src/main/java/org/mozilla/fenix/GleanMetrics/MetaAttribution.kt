package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.StringMetricType
import mozilla.telemetry.glean.private.TextMetricType

/**
 * Install attribution data sent in the Play Store attribution ping.
 *
 * Metrics of the category [meta_attribution].
 */
object MetaAttribution {
    /**
     * The `app` value of the install attribution.
     *
     * Metric [meta_attribution.app].
     */
    @get:JvmName("app")
    val app: StringMetricType by lazy {
        // Sent only in the play-store-attribution ping, not the events ping, and cleared after
        // that ping is sent. The trailing false differs from the event metrics in this package; it
        // binds by position after `disabled`.
        StringMetricType(
            CommonMetricData(
                category = "meta_attribution",
                name = "app",
                sendInPings = listOf("play-store-attribution"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false,
            ),
        )
    }

    /**
     * The meta-attribution data string.
     *
     * Metric [meta_attribution.data].
     */
    @get:JvmName("data")
    val data: TextMetricType by lazy {
        // A text metric, which Glean lets hold longer values than the string type used for the
        // other fields here.
        TextMetricType(
            CommonMetricData(
                category = "meta_attribution",
                name = "data",
                sendInPings = listOf("play-store-attribution"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false,
            ),
        )
    }

    /**
     * The nonce of the install attribution.
     *
     * Metric [meta_attribution.nonce].
     */
    @get:JvmName("nonce")
    val nonce: StringMetricType by lazy {
        // Holds a single value, so setting it again before the ping is sent replaces the earlier
        // one.
        StringMetricType(
            CommonMetricData(
                category = "meta_attribution",
                name = "nonce",
                sendInPings = listOf("play-store-attribution"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false,
            ),
        )
    }

    /**
     * The `t` value of the install attribution.
     *
     * Metric [meta_attribution.t].
     */
    @get:JvmName("t")
    val t: StringMetricType by lazy {
        StringMetricType(
            CommonMetricData(
                category = "meta_attribution",
                name = "t",
                sendInPings = listOf("play-store-attribution"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false,
            ),
        )
    }

}
