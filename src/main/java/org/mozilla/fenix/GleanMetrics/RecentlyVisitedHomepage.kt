package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * Events associated with the search history shortcut of the history highlights
 * group on the homepage.
 */
object RecentlyVisitedHomepage {

    /**
     * Description: This event would fire when a user taps on a tab in a search result grouping,
     * for each query grouping type on the homepage.
     */
    @get:JvmName("searchGroupOpened")
    val searchGroupOpened: EventMetricType<NoExtras> by lazy {
        // Built lazily on first read, like every metric here. Sent in the "events" ping and
        // cleared after that ping goes out.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "recently_visited_homepage",
                name = "search_group_opened",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true,
            ),
            listOf(),
            )
    }

    /**
     * Description: This event would fire when a user taps on a url for the non grouped type.
     */
    @get:JvmName("historyHighlightOpened")
    val historyHighlightOpened: EventMetricType<NoExtras> by lazy {
        // Shares its category with searchGroupOpened, so only the name separates non-grouped taps
        // from grouped ones.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "recently_visited_homepage",
                name = "history_highlight_opened",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true,
            ),
            listOf(),
            )
    }
}
