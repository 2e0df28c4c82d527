package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * Events relating to the Contextual Menu.
 */
public object ContextualMenu {
    /**
     * Count the number of times the copy button is tapped on the Contextual Chrome when
     * a user selects text.  
     *
     * Lifetime: Ping  
     * Disabled: false  
     */
    @Suppress("NAME_SHADOWING")
    @get:JvmName("copyTapped")
    public val copyTapped: EventMetricType<NoExtras> by lazy {
        // The empty key list matches NoExtras, so this event carries no extras. All four events
        // here share the category "contextual_menu" and differ only by name, so each name must
        // stay unique within that category.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "contextual_menu",
                name = "copy_tapped",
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
     * Count the number of times the search button is tapped on the Contextual Chrome when
     * a user selects text.  
     *
     * Lifetime: Ping  
     * Disabled: false  
     */
    @Suppress("NAME_SHADOWING")
    @get:JvmName("searchTapped")
    public val searchTapped: EventMetricType<NoExtras> by lazy {
        // Like the others, this is built lazily on first use. It is sent only in the "events"
        // ping, and the PING lifetime ties its stored data to that ping being sent.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "contextual_menu",
                name = "search_tapped",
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
     * Count the number of times the select all button is tapped on the Contextual Chrome when
     * a user selects text.  
     *
     * Lifetime: Ping  
     * Disabled: false  
     */
    @Suppress("NAME_SHADOWING")
    @get:JvmName("selectAllTapped")
    public val selectAllTapped: EventMetricType<NoExtras> by lazy {
        // "select_all_tapped" is the snake_case form of the property name, as the other names here
        // are.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "contextual_menu",
                name = "select_all_tapped",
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
     * Count the number of times the share button is tapped on the Contextual Chrome when
     * a user selects text.  
     *
     * Lifetime: Ping  
     * Disabled: false  
     */
    @Suppress("NAME_SHADOWING")
    @get:JvmName("shareTapped")
    public val shareTapped: EventMetricType<NoExtras> by lazy {
        // Same setup as the events above; only the name differs.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "contextual_menu",
                name = "share_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf()
)
    }
}
