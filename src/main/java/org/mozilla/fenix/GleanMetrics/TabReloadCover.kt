package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.CounterMetricType
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType

/**
 * Instrumentation for the tab reload cover.
 */
@Suppress("ClassName")
object TabReloadCover {
    /**
     * The tab reload cover was removed from the UI.
     *
     * Generated extras: hide_reason (string), visible_duration_ms (quantity) .
     **/
    @get:JvmName("exited")
    val exited: EventMetricType<ExitedExtra> by lazy {
        // Keep this key list in step with the keys that ExitedExtra.toExtraRecord writes.
        EventMetricType(
            CommonMetricData(
                category = "tab_reload_cover",
                name = "exited",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                isEvent = true,
            ),
            listOf(
                "hide_reason",
                "visible_duration_ms"
            ),
        )
    }

    data class ExitedExtra(
        /**
         * The reason the cover was hidden
         */
        val hideReason: String? = null,
        /**
         * How long the cover was visible in milliseconds
         */
        val visibleDurationMs: Int? = null,
    ) : EventExtras {
        /**
         * A null field adds no key, so an ExitedExtra built with no arguments gives an empty map.
         * A duration of 1500 is sent as the string "1500".
         */
        override fun toExtraRecord() = mutableMapOf<String, String>().apply {
            hideReason?.let { set("hide_reason", it) }
            visibleDurationMs?.let { set("visible_duration_ms", it.toString()) }
        }
    }

    /**
     * Number of times the tab reload cover was shown.
     */
    @get:JvmName("shown")
    val shown: CounterMetricType by lazy {
        // With Lifetime.PING the count is cleared each time the metrics ping is sent, so each ping
        // carries only the shows since the last one.
        CounterMetricType(
            CommonMetricData(
                category = "tab_reload_cover",
                name = "shown",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false,
                isEvent = false,
            )
        )
    }
}
