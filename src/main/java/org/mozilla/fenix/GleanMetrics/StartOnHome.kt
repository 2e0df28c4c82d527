package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

object StartOnHome {
    /**
     * Tracks when the user enters the home screen.
     */
    @get:JvmName("enterHomeScreen")
    val enterHomeScreen: EventMetricType<NoExtras> by lazy {
        // All three metrics share the start_on_home category and the events ping. Each is created
        // only when its getter is first read.
        EventMetricType<NoExtras>(
            CommonMetricData("start_on_home", "enter_home_screen", listOf("events"), Lifetime.PING, false, null, true),
            listOf(),
        )
    }

    /**
     * Tracks long-clicks on the open tabs button from the home screen
     */
    @get:JvmName("longClickTabsTray")
    val longClickTabsTray: EventMetricType<NoExtras> by lazy {
        // With NoExtras and an empty key list, this event carries no extra data.
        EventMetricType<NoExtras>(
            CommonMetricData("start_on_home", "long_click_tabs_tray", listOf("events"), Lifetime.PING, false, null, true),
            listOf(),
        )
    }

    /**
     * Tracks how often we open the tabs tray from Start on Home.
     */
    @get:JvmName("openTabsTray")
    val openTabsTray: EventMetricType<NoExtras> by lazy {
        // Also takes no extras, so its key list stays empty.
        EventMetricType<NoExtras>(
            CommonMetricData("start_on_home", "open_tabs_tray", listOf("events"), Lifetime.PING, false, null, true),
            listOf(),
        )
    }
}
