/*
 * Declares two Glean event metrics for the autoplay settings screen, each recorded into the events
 * ping with ping lifetime; settingChanged carries one string extra, visitedSetting carries none.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

public object Autoplay {

    /**
     * Built lazily on first read, and the getter keeps this name for Java callers. The listed
     * extra key must equal the key written by toExtraRecord in SettingChangedExtra.
     */
    @get:JvmName("settingChanged")
    public val settingChanged: EventMetricType<SettingChangedExtra> by lazy { EventMetricType<SettingChangedExtra>(
        CommonMetricData(
            category = "autoplay",
            name = "setting_changed",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            false,
            null,
            true
        ),
        listOf(
            "autoplay_setting"
        )
    ) }

    @get:JvmName("visitedSetting")
    public val visitedSetting: EventMetricType<NoExtras> by lazy { EventMetricType<NoExtras>(
        CommonMetricData(
            category = "autoplay",
            name = "visited_setting",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            false,
            null,
            true
        ),
        listOf()
    ) }

    //  Extra keys for the 'setting_changed' event
    data class SettingChangedExtra(
        val autoplaySetting: String? = null,
    ) : EventExtras {
        /**
         * A null autoplaySetting leaves the key out, so SettingChangedExtra() yields an empty map,
         * while autoplaySetting = "x" yields the single entry autoplay_setting to x.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            autoplaySetting?.let { map["autoplay_setting"] = it.toString() }
            return map
        }
    }
}
