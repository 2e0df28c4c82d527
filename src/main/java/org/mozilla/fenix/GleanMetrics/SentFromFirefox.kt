/*
 * Declares two Glean event metrics for the "Sent from Firefox" feature, each built lazily once and
 * returned by its getter. One records a settings toggle that may carry the new enabled state, and
 * the other records a snackbar click with no extras.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * Glean event metrics for the "Sent from Firefox" feature.
 */
object SentFromFirefox {
    private val settingsToggledMetric: EventMetricType<SettingsToggledExtra> by lazy {
        EventMetricType<SettingsToggledExtra>(
            CommonMetricData("sent_from_firefox", "settings_toggled", listOf("events"), Lifetime.PING, false, null, true),
            listOf("enabled")
        )
    }

    fun settingsToggled(): EventMetricType<SettingsToggledExtra> = settingsToggledMetric

    data class SettingsToggledExtra(val enabled: Boolean? = null) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            // The Boolean is stored as its string form, so SettingsToggledExtra(true) yields
            // {enabled=true}, and null leaves the map empty.
            enabled?.let { map["enabled"] = it.toString() }
            return map
        }
    }

    /**
     * NoExtras with an empty allowed-key list records these events without any extra data.
     */
    private val snackbarClickedMetric: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData("sent_from_firefox", "snackbar_clicked", listOf("events"), Lifetime.PING, false, null, true),
            listOf()
        )
    }

    fun snackbarClicked(): EventMetricType<NoExtras> = snackbarClickedMetric
}
