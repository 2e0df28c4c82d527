/*
 * Declares four address toolbar event metrics, none with extra keys, all sent in the events ping
 * with ping lifetime, so recorded values are cleared once that ping is sent. Each one is built by
 * Kotlin's lazy delegate on its first read, and every later read returns that same instance.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

object AddressToolbar {
    /**
     * All four properties share one pattern in which only the name changes; the category and name
     * together identify the event within the events ping.
     */
    val reloadTapped: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "address_toolbar",
                name = "reload_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }
    val shareTapped: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "address_toolbar",
                name = "share_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }
    /**
     * Shown and dismissed swipe CFR events are two separate metrics, so each is recorded
     * independently of the other.
     */
    val swipeCfrDismissed: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "address_toolbar",
                name = "swipe_cfr_dismissed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }
    val swipeCfrShown: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "address_toolbar",
                name = "swipe_cfr_shown",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }
}
