/*
 * Declares the Glean event metrics for the tab search view, which callers record as the user
 * interacts with it. Each of the three events belongs to the tab_search category, goes into the
 * events ping with ping lifetime, and carries no extras. Each metric is built lazily on first
 * access and then reused. The events share no state and need no call order among themselves.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * Instrumentation for the tab search view.
 */
@Suppress("ClassName")
object TabSearch {
    /**
     * The navigate back icon was clicked.
     */
    @get:JvmName("navigateBackIconClicked")
    val navigateBackIconClicked: EventMetricType<NoExtras> by lazy {
        // The empty list is the set of allowed extra keys, matching the NoExtras type, so
        // recording this event sends no key-value data.
        EventMetricType(
            CommonMetricData(
                category = "tab_search",
                name = "navigate_back_icon_clicked",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                isEvent = true,
            ),
            listOf(),
        )
    }

    /**
     * A search result was clicked.
     */
    @get:JvmName("resultClicked")
    val resultClicked: EventMetricType<NoExtras> by lazy {
        // The snake_case name result_clicked, joined with the tab_search category, identifies this
        // event in the events ping, separately from the camelCase Kotlin property name.
        EventMetricType(
            CommonMetricData(
                category = "tab_search",
                name = "result_clicked",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                isEvent = true,
            ),
            listOf(),
        )
    }

    /**
     * The tab search icon was clicked.
     */
    @get:JvmName("tabSearchIconClicked")
    val tabSearchIconClicked: EventMetricType<NoExtras> by lazy {
        // The lazy delegate builds this metric once, on the first read of tabSearchIconClicked,
        // and returns that same instance afterwards.
        EventMetricType(
            CommonMetricData(
                category = "tab_search",
                name = "tab_search_icon_clicked",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                isEvent = true,
            ),
            listOf(),
        )
    }
}
