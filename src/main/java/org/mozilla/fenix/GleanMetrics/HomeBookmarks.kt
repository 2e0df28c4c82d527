/*
 * Declares the Glean metrics for the home screen bookmarks section: two click counters, a quantity
 * holding the bookmark count, and a "shown" event without extras. Each is built by lazy on first
 * read, so none exists until a caller records or reads it, and JvmName keeps the Kotlin getter
 * names for Java callers.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.CounterMetricType
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras
import mozilla.telemetry.glean.private.QuantityMetricType

object HomeBookmarks {

    /**
     * Counts clicks on a bookmark.
     */
    @get:JvmName("bookmarkClicked")
    val bookmarkClicked: CounterMetricType
            by lazy {
                // Application lifetime keeps the count across pings until the app process
                // restarts; it is sent in the "metrics" ping.
                CounterMetricType(
                    CommonMetricData(
                        "home_bookmarks",
                        "bookmark_clicked",
                        listOf("metrics"),
                        Lifetime.APPLICATION,
                        false,
                        null,
                        false,
                    )
                )
            }

    /**
     * The number of bookmarks.
     */
    @get:JvmName("bookmarksCount")
    val bookmarksCount: QuantityMetricType
            by lazy {
                // Ping lifetime clears the stored value after each "metrics" ping is sent, so it
                // holds the latest count set since then.
                QuantityMetricType(
                    CommonMetricData(
                        "home_bookmarks",
                        "bookmarks_count",
                        listOf("metrics"),
                        Lifetime.PING,
                        false,
                        null,
                        false,
                    )
                )
            }

    /**
     * Counts clicks on the 'see all bookmarks' button.
     */
    @get:JvmName("showAllBookmarks")
    val showAllBookmarks: CounterMetricType
            by lazy {
                // Same ping and lifetime as bookmarkClicked, counted under its own name.
                CounterMetricType(
                    CommonMetricData(
                        "home_bookmarks",
                        "show_all_bookmarks",
                        listOf("metrics"),
                        Lifetime.APPLICATION,
                        false,
                        null,
                        false,
                    )
                )
            }

    /**
     * Event recorded when the bookmarks section is shown.
     */
    @get:JvmName("shown")
    val shown: EventMetricType<NoExtras>
            by lazy {
                // An empty extra-key list matches NoExtras, so this event carries no extras and
                // goes in the "events" ping.
                EventMetricType<NoExtras>(
                    CommonMetricData(
                        "home_bookmarks",
                        "shown",
                        listOf("events"),
                        Lifetime.PING,
                        false,
                        null,
                        true,
                    ),
                    listOf(),
                )
            }
}
