package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.BooleanMetricType
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * Metrics related to power saving mode.
 */
internal object PowerSavingMode {

    /**
     * Whether Power Saving Mode is enabled at startup time.
     */
    @get:JvmName("activeAtStartup")
    val activeAtStartup: BooleanMetricType by lazy {
        // Created on first access rather than when the object loads. Application lifetime keeps
        // the value until the app restarts, so it describes only the current run and is sent with
        // the metrics ping.
        BooleanMetricType(
            CommonMetricData(
                category = "power_saving_mode",
                name = "active_at_startup",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                null,
                false
            )
        )
    }

    /**
     * Records when Power Saving Mode is enabled or disabled.
     *
     *  enabled: Whether Power Saving Mode is enabled or not.
     */
    @get:JvmName("changed")
    val changed: EventMetricType<ChangedExtra> by lazy {
        // Only "enabled" is declared as an extra key; it must match the key written by
        // ChangedExtra.toExtraRecord.
        EventMetricType<ChangedExtra>(
            CommonMetricData(
                category = "power_saving_mode",
                name = "changed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("enabled"))
    }

    /**
     * Records when reader view is forced by Power Saving Mode.
     */
    @get:JvmName("readerViewForced")
    val readerViewForced: EventMetricType<NoExtras> by lazy {
        // No extra keys are declared, matching NoExtras.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "power_saving_mode",
                name = "reader_view_forced",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf()
        )
    }

    /**
     * Data class [ChangedExtra] holds the possible values of the extras for values in
     * `power_saving_mode.changed`.
     *
     * @property enabled Whether Power Saving Mode is enabled or not.
     */
    data class ChangedExtra(
        val enabled: Boolean? = null
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            // A null value leaves the key out instead of writing "null". ChangedExtra(enabled =
            // false) gives {"enabled": "false"}, and ChangedExtra() gives an empty map.
            this.enabled?.let { map["enabled"] = it.toString() }
            return map
        }
    }
}
