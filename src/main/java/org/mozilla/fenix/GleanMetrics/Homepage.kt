package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

object Homepage {
    /**
     *  The `private mode icon was tapped` event occurs when a user triggers
     *  toggle of private / standard browsing mode from the mask icon on the
     *  home screen.
     */
    @get:JvmName("privateModeIconTapped")
    val privateModeIconTapped: EventMetricType<NoExtras> by lazy {
        // Recorded for a toggle in either direction; with no extras, the event alone cannot tell
        // which mode was entered.
        EventMetricType(
            CommonMetricData(
                category = "homepage",
                name = "private_mode_icon_tapped",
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
