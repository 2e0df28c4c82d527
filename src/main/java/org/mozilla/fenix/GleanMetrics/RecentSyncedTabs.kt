package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.LabeledMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.TimeUnit
import mozilla.telemetry.glean.private.CounterMetricType
import mozilla.telemetry.glean.private.LabeledMetricType
import mozilla.telemetry.glean.private.TimingDistributionMetricType

/**
 * Holds counters, labeled counters and a timing distribution. All are sent in the metrics ping and
 * reset after it is sent.
 */
@Suppress("SpellCheckingInspection")
object RecentSyncedTabs {
    /**
     * Counts how often the latest synced tab is stale.
     *
     * Generated from `recent_synced_tabs.latest_synced_tab_is_stale`.
     */
    @get:JvmName("latestSyncedTabIsStale")
    val latestSyncedTabIsStale: CounterMetricType by lazy {
        // Each add() accumulates until the next metrics ping, then the count restarts from zero.
        CounterMetricType(
            CommonMetricData(
                category = "recent_synced_tabs",
                name = "latest_synced_tab_is_stale",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                false
            )
        )
    }

    // Sub-metric used for each label of `recentSyncedTabOpened`.
    private val recentSyncedTabOpenedLabel = CounterMetricType(
        CommonMetricData(
            category = "recent_synced_tabs",
            name = "recent_synced_tab_opened",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false,
            dynamicLabel = null,
            false
        )
    )

    /**
     * A recent synced tab item that has been opened (clicked) for this session.
     *
     * Generated from `recent_synced_tabs.recent_synced_tab_opened`.
     */
    val recentSyncedTabOpened: LabeledMetricType<CounterMetricType> by lazy {
        // Wraps the eagerly built recentSyncedTabOpenedLabel. Its category, name, pings and
        // lifetime must stay identical to that sub-metric's. With no @get:JvmName here, Java sees
        // getRecentSyncedTabOpened().
        LabeledMetricType<CounterMetricType>(
            LabeledMetricData.Common(
                CommonMetricData(
                    category = "recent_synced_tabs",
                    name = "recent_synced_tab_opened",
                    sendInPings = listOf("metrics"),
                    lifetime = Lifetime.PING,
                    disabled = false
                )
            ),
            recentSyncedTabOpenedLabel,
            null
        )
    }

    // Sub-metric used for each label of `recentSyncedTabShown`.
    private val recentSyncedTabShownLabel = CounterMetricType(
        CommonMetricData(
            category = "recent_synced_tabs",
            name = "recent_synced_tab_shown",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false,
            dynamicLabel = null,
            false
        )
    )

    /**
     * A recent synced tab item has been displayed on the homepage.
     *
     * Generated from `recent_synced_tabs.recent_synced_tab_shown`.
     */
    val recentSyncedTabShown: LabeledMetricType<CounterMetricType> by lazy {
        // Same pattern as recentSyncedTabOpened, so edit this block together with
        // recentSyncedTabShownLabel.
        LabeledMetricType<CounterMetricType>(
            LabeledMetricData.Common(
                CommonMetricData(
                    category = "recent_synced_tabs",
                    name = "recent_synced_tab_shown",
                    sendInPings = listOf("metrics"),
                    lifetime = Lifetime.PING,
                    disabled = false
                )
            ),
            recentSyncedTabShownLabel,
            null
        )
    }

    /**
     * The time taken to load a user's recent synced tab item.
     *
     * Generated from `recent_synced_tabs.recent_synced_tab_time_to_load`.
     */
    @get:JvmName("recentSyncedTabTimeToLoad")
    val recentSyncedTabTimeToLoad: TimingDistributionMetricType by lazy {
        // Durations are reported in milliseconds, so changing the unit changes how every sample is
        // read.
        TimingDistributionMetricType(
            CommonMetricData(
                category = "recent_synced_tabs",
                name = "recent_synced_tab_time_to_load",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                false
            ),
            TimeUnit.MILLISECOND
        )
    }

    /**
     * A user has clicked the "Show all synced tabs" button in the Recent Synced Tab group on Home.
     *
     * Generated from `recent_synced_tabs.show_all_synced_tabs_clicked`.
     */
    @get:JvmName("showAllSyncedTabsClicked")
    val showAllSyncedTabsClicked: CounterMetricType by lazy {
        // A counter, not an event, so only the number of clicks per metrics ping is kept, not when
        // each click happened.
        CounterMetricType(
            CommonMetricData(
                category = "recent_synced_tabs",
                name = "show_all_synced_tabs_clicked",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                false
            )
        )
    }
}
