/*
 * Declares two unified search event metrics for the events ping, with ping lifetime. Selecting an
 * engine records an optional engine name through EngineSelectedExtra, whereas tapping the search
 * menu records no extras. Both are built lazily on first read and reused after that.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * Metrics related to Unified Search.
 */
object UnifiedSearch {
    /**
     * Extra keys (dimensions) for [engineSelected]
     */
    data class EngineSelectedExtra(
        val engine: String? = null
    ) : EventExtras {
        /**
         * Puts the engine name under the "engine" key only when it is present:
         * EngineSelectedExtra("a") gives {engine=a}, while the default null gives an empty map.
         */
        override fun toExtraRecord(): MutableMap<String, String> {
            return mutableMapOf<String, String>().also { map ->
                engine?.let { map["engine"] = it.toString() }
            }
        }
    }
    /**
     * The user has selected a search engine.
     */
    val engineSelected: EventMetricType<EngineSelectedExtra> by lazy {
        // The allowed extra key list names "engine", the same key that EngineSelectedExtra writes.
        EventMetricType(
            CommonMetricData(
                category = "unified_search",
                name = "engine_selected",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            listOf("engine")
        )
    }
    /**
     * The user has tapped the search menu.
     */
    val searchMenuTapped: EventMetricType<NoExtras> by lazy {
        // Declared with NoExtras, so this event records only the fact that the menu was tapped.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "unified_search",
                name = "search_menu_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }
}
