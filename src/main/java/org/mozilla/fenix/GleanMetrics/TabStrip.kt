/*
 * Groups the Glean metrics for the tab strip: three events for closing a tab, selecting a tab and
 * tapping the new tab button, plus one boolean for whether the strip is enabled. The events share
 * the tab_strip category, go to the events ping with ping lifetime and carry no extras. The
 * boolean goes to the metrics ping instead. Each metric object is created lazily on first access.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.BooleanMetricType
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * The object holds no mutable state of its own; each property below is a lazy delegate whose
 * metric is created once and reused.
 */
@Suppress("ClassName")
object TabStrip {
    /**
     * A tab in the tab strip was closed.
     */
    @get:JvmName("closeTab")
    val closeTab: EventMetricType<NoExtras> by lazy {
        // JvmName on the getter lets Java callers use closeTab() rather than getCloseTab().
        EventMetricType(
            CommonMetricData(
                category = "tab_strip",
                name = "close_tab",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                isEvent = true,
            ),
            listOf(),
        )
    }

    /**
     * Boolean metric to record whether the Tab Strip is enabled or not.
     */
    @get:JvmName("enabled")
    val enabled: BooleanMetricType by lazy {
        // Unlike the events, this metric uses APPLICATION lifetime, so the recorded value is kept
        // after a ping is sent and is only cleared when the application restarts. isEvent is false
        // because it is a plain value in the metrics ping.
        BooleanMetricType(
            CommonMetricData(
                category = "tab_strip",
                name = "enabled",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                isEvent = false,
            ),
        )
    }

    /**
     * The new tab button in the tab strip was tapped.
     */
    @get:JvmName("newTabTapped")
    val newTabTapped: EventMetricType<NoExtras> by lazy {
        // The empty extra-key list matches NoExtras, so a tap is recorded with no extra data.
        EventMetricType(
            CommonMetricData(
                category = "tab_strip",
                name = "new_tab_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                isEvent = true,
            ),
            listOf(),
        )
    }

    /**
     * A tab in the tab strip was selected.
     */
    @get:JvmName("selectTab")
    val selectTab: EventMetricType<NoExtras> by lazy {
        // Selecting a tab and closing one are separate events, so each action appears under its
        // own name in the events ping.
        EventMetricType(
            CommonMetricData(
                category = "tab_strip",
                name = "select_tab",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                isEvent = true,
            ),
            listOf(),
        )
    }
}
