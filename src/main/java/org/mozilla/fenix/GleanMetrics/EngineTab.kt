package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType

/**
 * Tab events in the "engine_tab" category. Each metric is built on first access and is then shared
 * by every caller.
 */
object EngineTab {
    /**
     * Definition of an object containing all extras associated with event [reloaded].
     */
    data class ReloadedExtra(
        /**
         * Duration since the tab was last visible, in seconds.
         */
        val durationSinceLastVisibleSeconds: Int? = null,
        /**
         * The reason for the page reloaded.
         */
        val reason: String? = null
    ) : EventExtras {
        /**
         * Maps this instance into a map of extra key/value pairs
         * @return a map of extras keyed by their extra key names
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            // Null fields are left out of the map rather than sent as empty strings, so
            // ReloadedExtra() with no arguments yields an empty map. The duration is sent as
            // decimal text, so 42 seconds becomes "42".
            durationSinceLastVisibleSeconds?.let {
                map["duration_since_last_visible_seconds"] = it.toString()
            }
            reason?.let {
                map["reason"] = it
            }

            return map
        }
    }

    /**
     * Definition of an object containing all extras associated with event [tabKilled].
     */
    data class TabKilledExtra(
        /**
         * Was the app in the foreground when the tab was killed?
         */
        val appForeground: Boolean? = null,
        /**
         * Was the tab killed in the foreground?
         */
        val foregroundTab: Boolean? = null,
        /**
         * Was the user in the middle of a form when the engine was killed?
         */
        val hadFormData: Boolean? = null
    ) : EventExtras {
        /**
         * Maps this instance into a map of extra key/value pairs
         * @return a map of extras keyed by their extra key names
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            // Booleans become "true" or "false". Each key written here must appear in the extra
            // key list given to tabKilled.
            appForeground?.let {
                map["app_foreground"] = it.toString()
            }
            foregroundTab?.let {
                map["foreground_tab"] = it.toString()
            }
            hadFormData?.let {
                map["had_form_data"] = it.toString()
            }

            return map
        }
    }

    /**
     * This event counts how often tabs are killed.
     */
    @get:JvmName("tabKilled")
    val tabKilled by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { 
        // With SYNCHRONIZED, threads that reach this property at the same moment still get one
        // shared instance.
        EventMetricType<TabKilledExtra>(
            CommonMetricData(
                category = "engine_tab",
                name = "tab_killed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("app_foreground", "foreground_tab", "had_form_data" )
        ) 
    }
    /**
     * This event counts how often tabs are reloaded.
     */
    @get:JvmName("reloaded")
    val reloaded by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { 
        // This key list must match the keys written by ReloadedExtra.toExtraRecord. Renaming one
        // without the other would leave that extra outside the declared set.
        EventMetricType<ReloadedExtra>(
            CommonMetricData(
                category = "engine_tab",
                name = "reloaded",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("duration_since_last_visible_seconds", "reason" )
        ) 
    }
}
