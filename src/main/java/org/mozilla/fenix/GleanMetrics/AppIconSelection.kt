/*
 * Declares two Glean event metrics in the app_icon_selection category, each built lazily on first
 * access and sent in the events ping. Each metric is paired with a data class that carries
 * optional new and old icon strings. Callers record an event by passing an instance of that class,
 * whose toExtraRecord turns it into the extras string map. Its keys match the allowed-key list
 * given to the metric.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType

object AppIconSelection {
    /**
     * JvmName makes Java callers see this getter as appIconSelectionConfirmed() rather than
     * getAppIconSelectionConfirmed().
     */
    @get:JvmName("appIconSelectionConfirmed")
    val appIconSelectionConfirmed: EventMetricType<AppIconSelectionConfirmedExtra> by lazy {
        EventMetricType<AppIconSelectionConfirmedExtra>(
            CommonMetricData(
                "app_icon_selection",
                "app_icon_selection_confirmed",
                listOf("events"),
                Lifetime.PING,
                false,
                null,
                true
            ),
            listOf("new_icon", "old_icon")
        )
    }
    data class AppIconSelectionConfirmedExtra(

        val newIcon: String? = null,

        val oldIcon: String? = null
    ) : EventExtras {
        /**
         * Null fields are left out rather than stored as empty values, so both null yields an
         * empty map; for example newIcon="a" with oldIcon=null gives {new_icon=a}.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            if (newIcon != null) {
                map["new_icon"] = newIcon
            }
            if (oldIcon != null) {
                map["old_icon"] = oldIcon
            }
            return map
        }
    }

    /**
     * Same category, ping and extras keys as appIconSelectionConfirmed; only the metric name
     * differs.
     */
    @get:JvmName("errorSnackbarShown")
    val errorSnackbarShown: EventMetricType<ErrorSnackbarShownExtra> by lazy {
        EventMetricType<ErrorSnackbarShownExtra>(
            CommonMetricData(
                "app_icon_selection",
                "error_snackbar_shown",
                listOf("events"),
                Lifetime.PING,
                false,
                null,
                true
            ),
            listOf("new_icon", "old_icon")
        )
    }
    data class ErrorSnackbarShownExtra(

        val newIcon: String? = null,

        val oldIcon: String? = null
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            if (newIcon != null) {
                map["new_icon"] = newIcon
            }
            if (oldIcon != null) {
                map["old_icon"] = oldIcon
            }
            return map
        }
    }
}
