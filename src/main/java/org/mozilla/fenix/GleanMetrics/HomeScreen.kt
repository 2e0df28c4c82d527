package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.CounterMetricType
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

object HomeScreen {
    /**
     *  The `home screen displayed` event occurs when a user is displayed
     *  the homescreen.
     *  For standard homescreen please refer to [standardHomepageViewCount].
     */
    @get:JvmName("homeScreenDisplayed")
    val homeScreenDisplayed: EventMetricType<NoExtras> by lazy {
        // The trailing positional arguments follow the named ones in declaration order, so
        // reordering the named arguments would stop this compiling.
        EventMetricType(
            CommonMetricData(
                category = "home_screen",
                name = "home_screen_displayed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            emptyList()
        )
    }
    /**
     *  Count of all views and re-views of home screen.
     *  For standard homescreen please refer to [standardHomepageViewCount].
     */
    @get:JvmName("homeScreenViewCount")
    val homeScreenViewCount: CounterMetricType by lazy {
        // This goes to the metrics ping, not events; with ping lifetime the count restarts from
        // zero after each metrics ping is sent.
        CounterMetricType(
            CommonMetricData(
                category = "home_screen",
                name = "home_screen_view_count",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false
            )
        )
    }
    /**
     *  Count of all views and re-views of the standard homepage.
     */
    @get:JvmName("standardHomepageViewCount")
    val standardHomepageViewCount: CounterMetricType by lazy {
        // This is kept apart from homeScreenViewCount so the standard homepage is counted on its
        // own, in the same category and ping.
        CounterMetricType(
            CommonMetricData(
                category = "home_screen",
                name = "standard_homepage_view_count",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false
            )
        )
    }
}
