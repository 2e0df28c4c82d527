/*
 * Declares two Glean event metrics in category "tab" for media pause and play. Neither takes
 * extras, both go in the "events" ping and are cleared after each submission under Lifetime.PING,
 * and each is built lazily on first use.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

object Tab {

    @get:JvmName("mediaPause")
    val mediaPause: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
          CommonMetricData(
            "tab",
            "media_pause",
            listOf("events"),
            Lifetime.PING,
            false,
            null,
            true
          ),
          listOf<String>()
        )
    }

    /**
     * Apart from the name "media_play", this matches mediaPause; play and pause are separate
     * metrics rather than one metric with an extra.
     */
    @get:JvmName("mediaPlay")
    val mediaPlay: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
          CommonMetricData(
            "tab",
            "media_play",
            listOf("events"),
            Lifetime.PING,
            false,
            null,
            true
          ),
          listOf<String>()
        )
    }
}
