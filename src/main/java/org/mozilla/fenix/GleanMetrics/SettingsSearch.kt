/*
 * Defines Glean events for the settings search screen: a plain open event, and a result-click
 * event whose optional details travel in SearchResultClickedExtra. When the click event is
 * recorded with an extra, toExtraRecord turns the fields that are set into the string map Glean
 * stores.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

object SettingsSearch {
    // An `EventExtras` used for the `settings_search.search_result_clicked` metric.
    data class SearchResultClickedExtra(
        val isRecentSearch: Boolean? = null,
        val itemPreferenceKey: String? = null
    ) : EventExtras {
        /**
         * Only non-null fields become entries; for example, isRecentSearch = true with no
         * preference key gives {is_recent_search=true}, and an all-null extra gives an empty map.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            isRecentSearch?.let { map["is_recent_search"] = it.toString() }
            itemPreferenceKey?.let { map["item_preference_key"] = it }
            return map
        }
    }

    @get:JvmName("opened")
    val opened: EventMetricType<NoExtras> by lazy {
        EventMetricType(
            CommonMetricData(
                category = "settings_search",
                name = "opened",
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
     * The user clicked on a search result
     */
    @get:JvmName("searchResultClicked")
    val searchResultClicked: EventMetricType<SearchResultClickedExtra> by lazy {
        // The allowed extra keys listed here are the same two keys that toExtraRecord writes.
        EventMetricType(
            CommonMetricData(
                category = "settings_search",
                name = "search_result_clicked",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("is_recent_search", "item_preference_key")
        )
    }
}
