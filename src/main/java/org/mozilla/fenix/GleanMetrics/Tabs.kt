/*
 * Declares a single Glean event, recorded when the tabs setting is opened, under the tabs category
 * in the events ping with no extras.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

@Suppress("ClassName")
object Tabs {
    /**
     * The tabs setting was opened.
     */
    @get:JvmName("settingOpened")
    val settingOpened: EventMetricType<NoExtras> by lazy {
        // Built lazily on first access; ping lifetime clears the recorded event once the events
        // ping is sent.
        EventMetricType(
            CommonMetricData(
                category = "tabs",
                name = "setting_opened",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                isEvent = true,
            ),
            listOf(),
        )
    }
}
