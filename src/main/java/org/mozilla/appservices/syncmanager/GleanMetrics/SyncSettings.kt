/*
 * Defines two Glean event metrics for a sync settings screen, both sent in the "events" ping: one
 * carries no extras, and the other carries engine changes as extras. Both are built lazily on
 * first access. SaveExtra turns its two optional strings into the extra map that the save event
 * expects.
 */
package org.mozilla.appservices.syncmanager.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

object SyncSettings {
    val openMenu by lazy { EventMetricType<NoExtras>(CommonMetricData(category = "sync_settings", name = "open_menu", sendInPings = listOf("events"), lifetime = Lifetime.PING, disabled = false, isEvent = true), emptyList()) }

    data class SaveExtra(
        /**
         * Engines that have been disabled, if any
         */
        val disabledEngines: String? = null,
        /**
         * Engines that have been enabled, if any
         */
        val enabledEngines: String? = null
    ): EventExtras {
        /**
         * Only non-null fields become entries, so SaveExtra() with both fields null yields an
         * empty map.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            disabledEngines?.let { map["disabled_engines"] = it }
            enabledEngines?.let { map["enabled_engines"] = it }
            return map
        }
    }
    /**
     * The two allowed extra keys listed here must match the keys that SaveExtra.toExtraRecord
     * writes.
     */
    val save by lazy { EventMetricType<SaveExtra>(CommonMetricData(category = "sync_settings", name = "save", sendInPings = listOf("events"), lifetime = Lifetime.PING, disabled = false, isEvent = true), listOf("disabled_engines", "enabled_engines")) }

}
