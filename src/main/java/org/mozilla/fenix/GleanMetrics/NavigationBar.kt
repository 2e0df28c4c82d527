/*
 * Defines the navigation bar's telemetry as Glean metric objects, all under the "navigation_bar"
 * category and all built lazily on first read. Twenty-four are event metrics with no extra keys,
 * sent in the "events" ping; a caller records one for each tap, long tap, or hint shown or
 * dismissed. Three are timespan metrics in milliseconds, sent in the "metrics" ping; a caller
 * starts one and then stops it around an initialization. Every metric uses ping lifetime, so its
 * stored data is cleared once the ping carrying it is sent.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.TimeUnit
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras
import mozilla.telemetry.glean.private.TimespanMetricType

/**
 * Metrics for interaction with the navigation bar.
 */
@Suppress("ClassNaming")
object NavigationBar {
    /**
     * JvmName keeps the JVM getter named browserBackLongTapped instead of the default
     * getBrowserBackLongTapped, so Java callers use the Kotlin name; every property in this object
     * carries the same annotation for that reason.
     */
    @get:JvmName("browserBackLongTapped")
    val browserBackLongTapped: EventMetricType<NoExtras> by lazy {
        // Built on the first read of the property and reused afterwards. Kotlin's default lazy is
        // synchronized, so concurrent first reads still create one instance. The empty list is the
        // set of allowed extra keys, which matches the NoExtras type parameter, so recording takes
        // no extras.
        EventMetricType(
            CommonMetricData(
                category = "navigation_bar",
                name = "browser_back_long_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * This is a separate event from the long-tap metric above, so the two gestures can be told
     * apart in the events ping.
     */
    @get:JvmName("browserBackTapped")
    val browserBackTapped: EventMetricType<NoExtras> by lazy {
        // The unnamed last argument follows dynamicLabel by position. It is true for every event
        // metric here and false for every timespan.
        EventMetricType(
            CommonMetricData(
                category = "navigation_bar",
                name = "browser_back_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * Follows the same pattern as the back pair, with one metric for the long tap and one for the
     * tap.
     */
    @get:JvmName("browserForwardLongTapped")
    val browserForwardLongTapped: EventMetricType<NoExtras> by lazy {
        // The name must stay unique within "navigation_bar", because category and name together
        // identify the metric in a ping.
        EventMetricType(
            CommonMetricData(
                category = "navigation_bar",
                name = "browser_forward_long_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * Records a plain tap on forward in the browser context.
     */
    @get:JvmName("browserForwardTapped")
    val browserForwardTapped: EventMetricType<NoExtras> by lazy {
        // sendInPings lists only "events", so this event is sent in that ping and no other.
        EventMetricType(
            CommonMetricData(
                category = "navigation_bar",
                name = "browser_forward_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * Home has only a tap metric in this object, with no long-tap counterpart.
     */
    @get:JvmName("browserHomeTapped")
    val browserHomeTapped: EventMetricType<NoExtras> by lazy {
        // dynamicLabel is null because none of the metrics here are labeled.
        EventMetricType(
            CommonMetricData(
                category = "navigation_bar",
                name = "browser_home_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * This is a timespan, not an event, so it holds one duration per ping rather than a list of
     * occurrences.
     */
    @get:JvmName("browserInitializeTimespan")
    val browserInitializeTimespan: TimespanMetricType by lazy {
        // Goes to the "metrics" ping, not "events", and its last flag is false, unlike the events.
        // MILLISECOND sets the stored resolution, so a span of 1.5 seconds is reported as 1500.
        TimespanMetricType(
            CommonMetricData(
                category = "navigation_bar",
                name = "browser_initialize_timespan",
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
     * Parallel to homeMenuTapped and customMenuTapped; the name prefix (browser, home, custom) is
     * the only thing that separates the three contexts.
     */
    @get:JvmName("browserMenuTapped")
    val browserMenuTapped: EventMetricType<NoExtras> by lazy {
        // disabled is a literal false, so this metric is enabled by its definition.
        EventMetricType(
            CommonMetricData(
                category = "navigation_bar",
                name = "browser_menu_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * Long-tap metric for new tab, paired with browserNewTabTapped below.
     */
    @get:JvmName("browserNewTabLongTapped")
    val browserNewTabLongTapped: EventMetricType<NoExtras> by lazy {
        // Like every event here, it uses Lifetime.PING, so recorded events are cleared after the
        // events ping is sent.
        EventMetricType(
            CommonMetricData(
                category = "navigation_bar",
                name = "browser_new_tab_long_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * Plain tap on new tab; it is kept apart from the long tap above.
     */
    @get:JvmName("browserNewTabTapped")
    val browserNewTabTapped: EventMetricType<NoExtras> by lazy {
        // Calling record with no arguments is enough, since NoExtras allows nothing more.
        EventMetricType(
            CommonMetricData(
                category = "navigation_bar",
                name = "browser_new_tab_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * Long tap on the tab tray in the browser context.
     */
    @get:JvmName("browserTabTrayLongTapped")
    val browserTabTrayLongTapped: EventMetricType<NoExtras> by lazy {
        // The category string is identical across the object; only name varies between these
        // entries.
        EventMetricType(
            CommonMetricData(
                category = "navigation_bar",
                name = "browser_tab_tray_long_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * Plain tap on the tab tray in the browser context.
     */
    @get:JvmName("browserTabTrayTapped")
    val browserTabTrayTapped: EventMetricType<NoExtras> by lazy {
        // Each property builds its own EventMetricType, so no state is shared between metrics.
        EventMetricType(
            CommonMetricData(
                category = "navigation_bar",
                name = "browser_tab_tray_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * The custom context repeats the browser back pair under a "custom_" name prefix.
     */
    @get:JvmName("customBackLongTapped")
    val customBackLongTapped: EventMetricType<NoExtras> by lazy {
        // Built only when first read, so unused custom-context metrics cost nothing.
        EventMetricType(
            CommonMetricData(
                category = "navigation_bar",
                name = "custom_back_long_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * Plain back tap in the custom context.
     */
    @get:JvmName("customBackTapped")
    val customBackTapped: EventMetricType<NoExtras> by lazy {
        // The empty extra-keys list must stay empty while the type parameter is NoExtras.
        EventMetricType(
            CommonMetricData(
                category = "navigation_bar",
                name = "custom_back_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * Long tap on forward in the custom context.
     */
    @get:JvmName("customForwardLongTapped")
    val customForwardLongTapped: EventMetricType<NoExtras> by lazy {
        // Event metric sent only in the "events" ping.
        EventMetricType(
            CommonMetricData(
                category = "navigation_bar",
                name = "custom_forward_long_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * Plain forward tap in the custom context.
     */
    @get:JvmName("customForwardTapped")
    val customForwardTapped: EventMetricType<NoExtras> by lazy {
        // Same configuration as browserForwardTapped except for the name.
        EventMetricType(
            CommonMetricData(
                category = "navigation_bar",
                name = "custom_forward_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * The custom context has a menu tap but no home or new-tab metrics in this object.
     */
    @get:JvmName("customMenuTapped")
    val customMenuTapped: EventMetricType<NoExtras> by lazy {
        // This name is distinct from browser_menu_tapped and home_menu_tapped, so the three counts
        // stay separate.
        EventMetricType(
            CommonMetricData(
                category = "navigation_bar",
                name = "custom_menu_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * Tap metric only exists for the custom context; the name is used as it stands.
     */
    @get:JvmName("customOpenInFenixTapped")
    val customOpenInFenixTapped: EventMetricType<NoExtras> by lazy {
        // Records no extras, so only the occurrence and its timestamp are kept.
        EventMetricType(
            CommonMetricData(
                category = "navigation_bar",
                name = "custom_open_in_fenix_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * Second of the three timespans. Start must be called before stop for a duration to be stored.
     */
    @get:JvmName("customTabInitializeTimespan")
    val customTabInitializeTimespan: TimespanMetricType by lazy {
        // Shares the "metrics" ping, MILLISECOND unit and false last flag with the other
        // timespans.
        TimespanMetricType(
            CommonMetricData(
                category = "navigation_bar",
                name = "custom_tab_initialize_timespan",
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
     * Third timespan, for the home context; it completes the browser, custom tab and home set.
     */
    @get:JvmName("homeInitializeTimespan")
    val homeInitializeTimespan: TimespanMetricType by lazy {
        // Ping lifetime lets a new span be measured after each "metrics" ping is sent.
        TimespanMetricType(
            CommonMetricData(
                category = "navigation_bar",
                name = "home_initialize_timespan",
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
     * Home context menu tap, the counterpart of browserMenuTapped.
     */
    @get:JvmName("homeMenuTapped")
    val homeMenuTapped: EventMetricType<NoExtras> by lazy {
        // The "home_" prefix in the name keeps it apart from the other menu events.
        EventMetricType(
            CommonMetricData(
                category = "navigation_bar",
                name = "home_menu_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * Search tap is defined only for the home context.
     */
    @get:JvmName("homeSearchTapped")
    val homeSearchTapped: EventMetricType<NoExtras> by lazy {
        // Configured like every other event here except for its name.
        EventMetricType(
            CommonMetricData(
                category = "navigation_bar",
                name = "home_search_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * Long tap on the tab tray from home.
     */
    @get:JvmName("homeTabTrayLongTapped")
    val homeTabTrayLongTapped: EventMetricType<NoExtras> by lazy {
        // Paired with homeTabTrayTapped, so tap and long tap are counted separately.
        EventMetricType(
            CommonMetricData(
                category = "navigation_bar",
                name = "home_tab_tray_long_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * Plain tap on the tab tray from home.
     */
    @get:JvmName("homeTabTrayTapped")
    val homeTabTrayTapped: EventMetricType<NoExtras> by lazy {
        // Same event shape as browserTabTrayTapped, so only the prefix differs.
        EventMetricType(
            CommonMetricData(
                category = "navigation_bar",
                name = "home_tab_tray_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * A shown/dismissed pair for navigationBarCfr; the dismissed event pairs with
     * navigationBarCfrShown.
     */
    @get:JvmName("navigationBarCfrDismissed")
    val navigationBarCfrDismissed: EventMetricType<NoExtras> by lazy {
        // Records no extras, so only the occurrence is captured.
        EventMetricType(
            CommonMetricData(
                category = "navigation_bar",
                name = "navigation_bar_cfr_dismissed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * Recorded when the navigationBarCfr hint is shown, counterpart of the dismissed event above.
     */
    @get:JvmName("navigationBarCfrShown")
    val navigationBarCfrShown: EventMetricType<NoExtras> by lazy {
        // Same events ping and ping lifetime as its dismissed counterpart.
        EventMetricType(
            CommonMetricData(
                category = "navigation_bar",
                name = "navigation_bar_cfr_shown",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * A second shown/dismissed pair, for navigationButtonsCfr.
     */
    @get:JvmName("navigationButtonsCfrDismissed")
    val navigationButtonsCfrDismissed: EventMetricType<NoExtras> by lazy {
        // Its name must differ from navigation_bar_cfr_dismissed to keep the two hints separate.
        EventMetricType(
            CommonMetricData(
                category = "navigation_bar",
                name = "navigation_buttons_cfr_dismissed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * Shown counterpart of navigationButtonsCfrDismissed.
     */
    @get:JvmName("navigationButtonsCfrShown")
    val navigationButtonsCfrShown: EventMetricType<NoExtras> by lazy {
        // Last metric in the object; it follows the same lazy event pattern as every entry above.
        EventMetricType(
            CommonMetricData(
                category = "navigation_bar",
                name = "navigation_buttons_cfr_shown",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

}
