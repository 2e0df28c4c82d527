/*
 * Declares two Glean event metrics in the app_theme category for the dark and OLED theme
 * selections, each built lazily on first access and sent in the events ping. Each event has its
 * own extras class holding one optional source string, which toExtraRecord converts to the map
 * recorded with the event.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType

object AppTheme {
    @get:JvmName("darkThemeSelected")
    val darkThemeSelected: EventMetricType<DarkThemeSelectedExtra> by lazy {
        EventMetricType<DarkThemeSelectedExtra>(
            CommonMetricData(
                "app_theme",
                "dark_theme_selected",
                listOf("events"),
                Lifetime.PING,
                false,
                null,
                true
            ),
            listOf("source")
        )
    }
    data class DarkThemeSelectedExtra(

        val source: String? = null
    ) : EventExtras {
        /**
         * A null source yields an empty map, so the event carries no extras; source="x" gives
         * {source=x}, whose key matches the allowed-key list passed to the metric above.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            if (source != null) {
                map["source"] = source
            }
            return map
        }
    }

    /**
     * Shares category, ping and extras key with darkThemeSelected; only the metric name differs.
     */
    @get:JvmName("oledThemeSelected")
    val oledThemeSelected: EventMetricType<OledThemeSelectedExtra> by lazy {
        EventMetricType<OledThemeSelectedExtra>(
            CommonMetricData(
                "app_theme",
                "oled_theme_selected",
                listOf("events"),
                Lifetime.PING,
                false,
                null,
                true
            ),
            listOf("source")
        )
    }
    data class OledThemeSelectedExtra(

        val source: String? = null
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            if (source != null) {
                map["source"] = source
            }
            return map
        }
    }
}
