/*
 * Declares a single Glean event metric that is recorded when the voice search option is tapped.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

object VoiceSearch {

    /**
     * Recorded when the voice search option is tapped.
     */
    @get:JvmName("tapped")
    val tapped: EventMetricType<NoExtras> by lazy {
        // NoExtras together with an empty allowed-key list means each event carries no extra
        // fields. PING lifetime drops recorded events once the events ping is sent.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "voice_search",
                name = "tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true,
            ),
            allowedExtraKeys = emptyList(),
        )
    }
}
