/*
 * Declares the two pull-to-refresh telemetry metrics as singletons: a boolean state sent in the
 * "metrics" ping and an event sent in the "events" ping. Each is built lazily on first access and
 * then reused, so callers simply set or record through the property.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.BooleanMetricType
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

@Suppress("SpellCheckingInspection")
object PullToRefreshInBrowser {
    /**
     * Records whether pull to refresh in the browser is enabled.
     *
     * Generated from `pull_to_refresh_in_browser.enabled`.
     */
    @get:JvmName("enabled")
    val enabled: BooleanMetricType by lazy {
        // Lifetime.PING means the stored boolean is cleared once the "metrics" ping carrying it is
        // sent, so it has to be set again to appear in later pings.
        BooleanMetricType(
            CommonMetricData(
                category = "pull_to_refresh_in_browser",
                name = "enabled",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                false
            )
        )
    }

    /**
     * Records if the user refreshes the page in the browser view.
     *
     * Generated from `pull_to_refresh_in_browser.executed`.
     */
    @get:JvmName("executed")
    val executed: EventMetricType<NoExtras> by lazy {
        // The empty list matches the NoExtras type parameter: no extra keys are declared, so
        // recorded events carry no extra values.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "pull_to_refresh_in_browser",
                name = "executed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()        )
    }
}
