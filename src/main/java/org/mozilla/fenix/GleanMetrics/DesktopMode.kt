package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * Holds the Glean metrics of the desktop mode category.
 */
@Suppress("LongMethod")
object DesktopMode {

    /**
     * settings_always_request_desktop_site:
     *   Type: event
     *   Description: Recorded for the always request desktop site setting.
     */
    @get:JvmName("settingsAlwaysRequestDesktopSite")
    val settingsAlwaysRequestDesktopSite: EventMetricType<NoExtras> by lazy {
        // The empty extra key list matches NoExtras, so this event carries no extras. PING
        // lifetime keeps recorded events only until the events ping goes out.
        EventMetricType(
            CommonMetricData(
                category = "desktop_mode",
                name = "settings_always_request_desktop_site",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }
}
