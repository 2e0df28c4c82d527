package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.LabeledMetricData
import mozilla.telemetry.glean.private.CounterMetricType
import mozilla.telemetry.glean.private.LabeledMetricType
import mozilla.telemetry.glean.private.NoExtras

object Metrics {
    /**
     * The Adjust ad group, a collection of ad campaigns
     *
     * Generated from `metrics.adjust_ad_group`.
     */
    @get:JvmName("adjustAdGroup")
    val adjustAdGroup by lazy { mozilla.telemetry.glean.private.StringMetricType(CommonMetricData(
        category = "metrics",
        name = "adjust_ad_group",
        sendInPings = listOf("metrics"),
        lifetime = mozilla.telemetry.glean.internal.Lifetime.APPLICATION,
        disabled = false,
        
    )) }

    /**
     * The Adjust ad campaign grouping
     *
     * Generated from `metrics.adjust_campaign`.
     */
    @get:JvmName("adjustCampaign")
    val adjustCampaign by lazy { mozilla.telemetry.glean.private.StringMetricType(CommonMetricData(
        category = "metrics",
        name = "adjust_campaign",
        sendInPings = listOf("metrics"),
        lifetime = mozilla.telemetry.glean.internal.Lifetime.APPLICATION,
        disabled = false,
        
    )) }

    /**
     * The Adjust ad creative that the user viewed
     *
     * Generated from `metrics.adjust_creative`.
     */
    @get:JvmName("adjustCreative")
    val adjustCreative by lazy { mozilla.telemetry.glean.private.StringMetricType(CommonMetricData(
        category = "metrics",
        name = "adjust_creative",
        sendInPings = listOf("metrics"),
        lifetime = mozilla.telemetry.glean.internal.Lifetime.APPLICATION,
        disabled = false,
        
    )) }

    /**
     * The partner network label that delivered the ad conversion
     *
     * Generated from `metrics.adjust_network`.
     */
    @get:JvmName("adjustNetwork")
    val adjustNetwork by lazy { mozilla.telemetry.glean.private.StringMetricType(CommonMetricData(
        category = "metrics",
        name = "adjust_network",
        sendInPings = listOf("metrics"),
        lifetime = mozilla.telemetry.glean.internal.Lifetime.APPLICATION,
        disabled = false,
        
    )) }

    /**
     * A bookmark has been added
     *
     * Generated from `metrics.bookmarks_add`.
     */
    val bookmarksAdd: LabeledMetricType<CounterMetricType> by lazy { LabeledMetricType<CounterMetricType>(
        LabeledMetricData.Common(CommonMetricData(
            category = "metrics",
            name = "bookmarks_add",
            sendInPings = listOf("metrics"),
            lifetime = mozilla.telemetry.glean.internal.Lifetime.APPLICATION,
            disabled = false,
            
        )),
        bookmarksAddLabel,
        null
    ) }

    /**
     * Template counter handed to the bookmarksAdd labeled metric, which builds one counter per
     * label from it. Its category, name, pings and lifetime repeat the parent's CommonMetricData
     * field for field. If one side is edited without the other, the per-label counters and the
     * labeled metric stop describing the same metric. This property is initialized eagerly when
     * the object is first loaded, even though it is declared below the lazy property that reads
     * it. That order is sound only because bookmarksAdd is lazy, so its block runs after object
     * initialization has finished. If bookmarksAdd were a plain initializer, it would run first in
     * declaration order, read this field before it is assigned, and pass null. The parent gets
     * null as its label set, so labels are not limited to a fixed list.
     */
    private val bookmarksAddLabel = CounterMetricType(CommonMetricData(
            category = "metrics",
            name = "bookmarks_add",
            sendInPings = listOf("metrics"),
            lifetime = mozilla.telemetry.glean.internal.Lifetime.APPLICATION,
            disabled = false,
            
        ))

    /**
     * A bookmark has been deleted
     *
     * Generated from `metrics.bookmarks_delete`.
     */
    val bookmarksDelete: LabeledMetricType<CounterMetricType> by lazy { LabeledMetricType<CounterMetricType>(
        LabeledMetricData.Common(CommonMetricData(
            category = "metrics",
            name = "bookmarks_delete",
            sendInPings = listOf("metrics"),
            lifetime = mozilla.telemetry.glean.internal.Lifetime.APPLICATION,
            disabled = false,
            
        )),
        bookmarksDeleteLabel,
        null
    ) }

    /**
     * Template counter for bookmarksDelete, matching that metric's name, ping and APPLICATION
     * lifetime exactly. It relies on the same ordering rule as bookmarksAddLabel: bookmarksDelete
     * must stay lazy, because this eager field is declared after it and would otherwise still be
     * unset when read.
     */
    private val bookmarksDeleteLabel = CounterMetricType(CommonMetricData(
            category = "metrics",
            name = "bookmarks_delete",
            sendInPings = listOf("metrics"),
            lifetime = mozilla.telemetry.glean.internal.Lifetime.APPLICATION,
            disabled = false,
            
        ))

    /**
     * A bookmark has been edited
     *
     * Generated from `metrics.bookmarks_edit`.
     */
    val bookmarksEdit: LabeledMetricType<CounterMetricType> by lazy { LabeledMetricType<CounterMetricType>(
        LabeledMetricData.Common(CommonMetricData(
            category = "metrics",
            name = "bookmarks_edit",
            sendInPings = listOf("metrics"),
            lifetime = mozilla.telemetry.glean.internal.Lifetime.APPLICATION,
            disabled = false,
            
        )),
        bookmarksEditLabel,
        null
    ) }

    /**
     * Template counter for bookmarksEdit. Keep it identical to the parent's CommonMetricData. It
     * can sit below the place where it is used only because the parent property is lazy.
     */
    private val bookmarksEditLabel = CounterMetricType(CommonMetricData(
            category = "metrics",
            name = "bookmarks_edit",
            sendInPings = listOf("metrics"),
            lifetime = mozilla.telemetry.glean.internal.Lifetime.APPLICATION,
            disabled = false,
            
        ))

    /**
     * A bookmark item is opened
     *
     * Generated from `metrics.bookmarks_open`.
     */
    val bookmarksOpen: LabeledMetricType<CounterMetricType> by lazy { LabeledMetricType<CounterMetricType>(
        LabeledMetricData.Common(CommonMetricData(
            category = "metrics",
            name = "bookmarks_open",
            sendInPings = listOf("metrics"),
            lifetime = mozilla.telemetry.glean.internal.Lifetime.APPLICATION,
            disabled = false,
            
        )),
        bookmarksOpenLabel,
        null
    ) }

    /**
     * Template counter for bookmarksOpen. Like the other bookmark templates, it has an open label
     * set (null) and APPLICATION lifetime. Per-label counts keep accumulating across metrics pings
     * until the app restarts.
     */
    private val bookmarksOpenLabel = CounterMetricType(CommonMetricData(
            category = "metrics",
            name = "bookmarks_open",
            sendInPings = listOf("metrics"),
            lifetime = mozilla.telemetry.glean.internal.Lifetime.APPLICATION,
            disabled = false,
            
        ))

    /**
     * The close tabs setting
     *
     * Generated from `metrics.close_tab_setting`.
     */
    @get:JvmName("closeTabSetting")
    val closeTabSetting by lazy { mozilla.telemetry.glean.private.StringMetricType(CommonMetricData(
        category = "metrics",
        name = "close_tab_setting",
        sendInPings = listOf("metrics"),
        lifetime = mozilla.telemetry.glean.internal.Lifetime.APPLICATION,
        disabled = false,
        
    )) }

    /**
     * The default browser was changed via Android's native system prompt.
     *
     * Generated from `metrics.default_browser_changed_via_native_system_prompt`.
     */
    @get:JvmName("defaultBrowserChangedViaNativeSystemPrompt")
    val defaultBrowserChangedViaNativeSystemPrompt by lazy { mozilla.telemetry.glean.private.EventMetricType<NoExtras>(CommonMetricData(
        "metrics",
        "default_browser_changed_via_native_system_prompt",
        listOf("events"),
        mozilla.telemetry.glean.internal.Lifetime.PING,
        false,
        null,
        true
        ), emptyList()) }

    /**
     * Is Firefox the default browser? This metric is also used in the usage-reporting ping.
     *
     * Generated from `metrics.default_browser`.
     */
    @get:JvmName("defaultBrowser")
    val defaultBrowser by lazy { mozilla.telemetry.glean.private.BooleanMetricType(CommonMetricData(
        category = "metrics",
        name = "default_browser",
        sendInPings = listOf("baseline", "metrics", "usage-reporting"),
        lifetime = mozilla.telemetry.glean.internal.Lifetime.APPLICATION,
        disabled = false,
        
    )) }

    /**
     * What package is the default mobile browser?
     *
     * Generated from `metrics.default_moz_browser`.
     */
    @get:JvmName("defaultMozBrowser")
    val defaultMozBrowser by lazy { mozilla.telemetry.glean.private.StringMetricType(CommonMetricData(
        category = "metrics",
        name = "default_moz_browser",
        sendInPings = listOf("metrics"),
        lifetime = mozilla.telemetry.glean.internal.Lifetime.APPLICATION,
        disabled = false,
        
    )) }

    /**
     * Is the user on the default wallpaper
     *
     * Generated from `metrics.default_wallpaper`.
     */
    @get:JvmName("defaultWallpaper")
    val defaultWallpaper by lazy { mozilla.telemetry.glean.private.BooleanMetricType(CommonMetricData(
        category = "metrics",
        name = "default_wallpaper",
        sendInPings = listOf("metrics"),
        lifetime = mozilla.telemetry.glean.internal.Lifetime.APPLICATION,
        disabled = false,
        
    )) }

    /**
     * Number of desktop bookmarks.
     *
     * Generated from `metrics.desktop_bookmarks_count`.
     */
    @get:JvmName("desktopBookmarksCount")
    val desktopBookmarksCount by lazy { mozilla.telemetry.glean.private.CounterMetricType(CommonMetricData(
        category = "metrics",
        name = "desktop_bookmarks_count",
        sendInPings = listOf("metrics"),
        lifetime = mozilla.telemetry.glean.internal.Lifetime.APPLICATION,
        disabled = false,
        
    )) }

    /**
     * The device's total memory
     *
     * Generated from `metrics.device_total_ram`.
     */
    @get:JvmName("deviceTotalRam")
    val deviceTotalRam by lazy { mozilla.telemetry.glean.private.QuantityMetricType(CommonMetricData(
        category = "metrics",
        name = "device_total_ram",
        sendInPings = listOf("metrics"),
        lifetime = mozilla.telemetry.glean.internal.Lifetime.APPLICATION,
        disabled = false,
        
    )) }

    /**
     * An identifier for the specific distribution of the app
     *
     * Generated from `metrics.distribution_id`.
     */
    @get:JvmName("distributionId")
    val distributionId by lazy { mozilla.telemetry.glean.private.StringMetricType(CommonMetricData(
        category = "metrics",
        name = "distribution_id",
        sendInPings = listOf("baseline", "metrics", "usage-reporting"),
        lifetime = mozilla.telemetry.glean.internal.Lifetime.APPLICATION,
        disabled = false,
        
    )) }

    /**
     * Do we have any desktop bookmarks?
     *
     * Generated from `metrics.has_desktop_bookmarks`.
     */
    @get:JvmName("hasDesktopBookmarks")
    val hasDesktopBookmarks by lazy { mozilla.telemetry.glean.private.BooleanMetricType(CommonMetricData(
        category = "metrics",
        name = "has_desktop_bookmarks",
        sendInPings = listOf("metrics"),
        lifetime = mozilla.telemetry.glean.internal.Lifetime.APPLICATION,
        disabled = false,
        
    )) }

    /**
     * Do we have any mobile bookmarks?
     *
     * Generated from `metrics.has_mobile_bookmarks`.
     */
    @get:JvmName("hasMobileBookmarks")
    val hasMobileBookmarks by lazy { mozilla.telemetry.glean.private.BooleanMetricType(CommonMetricData(
        category = "metrics",
        name = "has_mobile_bookmarks",
        sendInPings = listOf("metrics"),
        lifetime = mozilla.telemetry.glean.internal.Lifetime.APPLICATION,
        disabled = false,
        
    )) }

    /**
     * Do we have any open tabs?
     *
     * Generated from `metrics.has_open_tabs`.
     */
    @get:JvmName("hasOpenTabs")
    val hasOpenTabs by lazy { mozilla.telemetry.glean.private.BooleanMetricType(CommonMetricData(
        category = "metrics",
        name = "has_open_tabs",
        sendInPings = listOf("metrics"),
        lifetime = mozilla.telemetry.glean.internal.Lifetime.APPLICATION,
        disabled = false,
        
    )) }

    /**
     * Do we have any recently used PWAs?
     *
     * Generated from `metrics.has_recent_pwas`.
     */
    @get:JvmName("hasRecentPwas")
    val hasRecentPwas by lazy { mozilla.telemetry.glean.private.BooleanMetricType(CommonMetricData(
        category = "metrics",
        name = "has_recent_pwas",
        sendInPings = listOf("metrics"),
        lifetime = mozilla.telemetry.glean.internal.Lifetime.APPLICATION,
        disabled = false,
        
    )) }

    /**
     * Do we have any top sites?
     *
     * Generated from `metrics.has_top_sites`.
     */
    @get:JvmName("hasTopSites")
    val hasTopSites by lazy { mozilla.telemetry.glean.private.BooleanMetricType(CommonMetricData(
        category = "metrics",
        name = "has_top_sites",
        sendInPings = listOf("metrics"),
        lifetime = mozilla.telemetry.glean.internal.Lifetime.APPLICATION,
        disabled = false,
        
    )) }

    /**
     * Records the number of inactive tabs
     *
     * Generated from `metrics.inactive_tabs_count`.
     */
    @get:JvmName("inactiveTabsCount")
    val inactiveTabsCount by lazy { mozilla.telemetry.glean.private.QuantityMetricType(CommonMetricData(
        category = "metrics",
        name = "inactive_tabs_count",
        sendInPings = listOf("metrics"),
        lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
        disabled = false,
        
    )) }

    /**
     * Record whether the runtime is running on an Android Automotive device
     *
     * Generated from `metrics.is_android_automotive`.
     */
    @get:JvmName("isAndroidAutomotive")
    val isAndroidAutomotive by lazy { mozilla.telemetry.glean.private.BooleanMetricType(CommonMetricData(
        category = "metrics",
        name = "is_android_automotive",
        sendInPings = listOf("metrics"),
        lifetime = mozilla.telemetry.glean.internal.Lifetime.APPLICATION,
        disabled = false,
        
    )) }

    /**
     * Whether the device is a large device
     *
     * Generated from `metrics.is_large_device`.
     */
    @get:JvmName("isLargeDevice")
    val isLargeDevice by lazy { mozilla.telemetry.glean.private.BooleanMetricType(CommonMetricData(
        category = "metrics",
        name = "is_large_device",
        sendInPings = listOf("metrics"),
        lifetime = mozilla.telemetry.glean.internal.Lifetime.APPLICATION,
        disabled = false,
        
    )) }

    /**
     * Number of mobile bookmarks.
     *
     * Generated from `metrics.mobile_bookmarks_count`.
     */
    @get:JvmName("mobileBookmarksCount")
    val mobileBookmarksCount by lazy { mozilla.telemetry.glean.private.CounterMetricType(CommonMetricData(
        category = "metrics",
        name = "mobile_bookmarks_count",
        sendInPings = listOf("metrics"),
        lifetime = mozilla.telemetry.glean.internal.Lifetime.APPLICATION,
        disabled = false,
        
    )) }

    /**
     * List of Mozilla products
     *
     * Generated from `metrics.mozilla_products`.
     */
    @get:JvmName("mozillaProducts")
    val mozillaProducts by lazy { mozilla.telemetry.glean.private.StringListMetricType(CommonMetricData(
        category = "metrics",
        name = "mozilla_products",
        sendInPings = listOf("metrics"),
        lifetime = mozilla.telemetry.glean.internal.Lifetime.APPLICATION,
        disabled = false,
        
    )) }

    /**
     * Are notifications allowed?
     *
     * Generated from `metrics.notifications_allowed`.
     */
    @get:JvmName("notificationsAllowed")
    val notificationsAllowed by lazy { mozilla.telemetry.glean.private.BooleanMetricType(CommonMetricData(
        category = "metrics",
        name = "notifications_allowed",
        sendInPings = listOf("metrics"),
        lifetime = mozilla.telemetry.glean.internal.Lifetime.APPLICATION,
        disabled = false,
        
    )) }

    /**
     * Number of currently open private tabs
     *
     * Generated from `metrics.private_tabs_open_count`.
     */
    @get:JvmName("privateTabsOpenCount")
    val privateTabsOpenCount by lazy { mozilla.telemetry.glean.private.CounterMetricType(CommonMetricData(
        category = "metrics",
        name = "private_tabs_open_count",
        sendInPings = listOf("metrics"),
        lifetime = mozilla.telemetry.glean.internal.Lifetime.APPLICATION,
        disabled = false,
        
    )) }

    /**
     * Record whether the device has more memory than a threshold
     *
     * Generated from `metrics.ram_more_than_threshold`.
     */
    @get:JvmName("ramMoreThanThreshold")
    val ramMoreThanThreshold by lazy { mozilla.telemetry.glean.private.BooleanMetricType(CommonMetricData(
        category = "metrics",
        name = "ram_more_than_threshold",
        sendInPings = listOf("metrics"),
        lifetime = mozilla.telemetry.glean.internal.Lifetime.APPLICATION,
        disabled = false,
        
    )) }

    /**
     * Number of recently used PWAs
     *
     * Generated from `metrics.recently_used_pwa_count`.
     */
    @get:JvmName("recentlyUsedPwaCount")
    val recentlyUsedPwaCount by lazy { mozilla.telemetry.glean.private.CounterMetricType(CommonMetricData(
        category = "metrics",
        name = "recently_used_pwa_count",
        sendInPings = listOf("metrics"),
        lifetime = mozilla.telemetry.glean.internal.Lifetime.APPLICATION,
        disabled = false,
        
    )) }

    /**
     * The number of searches performed by the user
     *
     * Generated from `metrics.search_count`.
     */
    val searchCount: LabeledMetricType<CounterMetricType> by lazy { LabeledMetricType<CounterMetricType>(
        LabeledMetricData.Common(CommonMetricData(
            category = "metrics",
            name = "search_count",
            sendInPings = listOf("baseline", "metrics"),
            lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
            disabled = false,
            
        )),
        searchCountLabel,
        null
    ) }

    /**
     * Template counter for searchCount. Unlike the bookmark counters, it goes into both the
     * baseline and the metrics pings and has PING lifetime. Each ping therefore carries only the
     * counts recorded since that ping was last sent, not a total for the whole app session. Any
     * change to sendInPings or lifetime must be mirrored in the searchCount definition above,
     * which repeats the same values.
     */
    private val searchCountLabel = CounterMetricType(CommonMetricData(
            category = "metrics",
            name = "search_count",
            sendInPings = listOf("baseline", "metrics"),
            lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
            disabled = false,
            
        ))

    /**
     * Record whether the user added the search widget
     *
     * Generated from `metrics.search_widget_installed`.
     */
    @get:JvmName("searchWidgetInstalled")
    val searchWidgetInstalled by lazy { mozilla.telemetry.glean.private.BooleanMetricType(CommonMetricData(
        category = "metrics",
        name = "search_widget_installed",
        sendInPings = listOf("metrics"),
        lifetime = mozilla.telemetry.glean.internal.Lifetime.APPLICATION,
        disabled = false,
        
    )) }

    /**
     * Android's native system prompt dialog has been displayed to the user, asking
     * them to set Firefox as their default browser.
     *
     * Generated from `metrics.set_as_default_browser_native_prompt_shown`.
     */
    @get:JvmName("setAsDefaultBrowserNativePromptShown")
    val setAsDefaultBrowserNativePromptShown by lazy { mozilla.telemetry.glean.private.EventMetricType<NoExtras>(CommonMetricData(
        "metrics",
        "set_as_default_browser_native_prompt_shown",
        listOf("events"),
        mozilla.telemetry.glean.internal.Lifetime.PING,
        false,
        null,
        true
        ), emptyList()) }

    /**
     * The product was started because of ACTIVITY_ERROR (app failed to start/resume).
     *
     * Generated from `metrics.start_reason_activity_error`.
     */
    @get:JvmName("startReasonActivityError")
    val startReasonActivityError by lazy { mozilla.telemetry.glean.private.BooleanMetricType(CommonMetricData(
        category = "metrics",
        name = "start_reason_activity_error",
        sendInPings = listOf("metrics"),
        lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
        disabled = false,
        
    )) }

    /**
     * The product was started because of PROCESS_ERROR (process failed to start).
     *
     * Generated from `metrics.start_reason_process_error`.
     */
    @get:JvmName("startReasonProcessError")
    val startReasonProcessError by lazy { mozilla.telemetry.glean.private.BooleanMetricType(CommonMetricData(
        category = "metrics",
        name = "start_reason_process_error",
        sendInPings = listOf("metrics"),
        lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
        disabled = false,
        
    )) }

    /**
     * Tab groups created by a user
     *
     * Labels: "browser_menu", "drag_and_drop", "fab", "menu"
     *
     * Generated from `metrics.tab_group_creation_mode`.
     */
    val tabGroupCreationMode: LabeledMetricType<CounterMetricType> by lazy { LabeledMetricType<CounterMetricType>(
        LabeledMetricData.Common(CommonMetricData(
            category = "metrics",
            name = "tab_group_creation_mode",
            sendInPings = listOf("metrics"),
            lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
            disabled = false,
            
        )),
        tabGroupCreationModeLabel,
        setOf("browser_menu", "drag_and_drop", "fab", "menu")
    ) }

    /**
     * Template counter for tabGroupCreationMode, the only labeled metric here with a fixed label
     * set: "browser_menu", "drag_and_drop", "fab" and "menu". Glean does not store a label outside
     * that set under its own name; it records it under the shared "__other__" label. A new
     * creation path therefore needs its label added to the set passed in the parent, and to the
     * doc comment there. With PING lifetime, every label's count starts again from zero after each
     * metrics ping is sent. As with the other templates, the lazy parent is what makes declaring
     * this eager field below it safe.
     */
    private val tabGroupCreationModeLabel = CounterMetricType(CommonMetricData(
            category = "metrics",
            name = "tab_group_creation_mode",
            sendInPings = listOf("metrics"),
            lifetime = mozilla.telemetry.glean.internal.Lifetime.PING,
            disabled = false,
            
        ))

    /**
     * Setting of whether tabs are listed in the grid view or the list view
     *
     * Generated from `metrics.tab_view_setting`.
     */
    @get:JvmName("tabViewSetting")
    val tabViewSetting by lazy { mozilla.telemetry.glean.private.StringMetricType(CommonMetricData(
        category = "metrics",
        name = "tab_view_setting",
        sendInPings = listOf("metrics"),
        lifetime = mozilla.telemetry.glean.internal.Lifetime.APPLICATION,
        disabled = false,
        
    )) }

    /**
     * Number of currently open tabs
     *
     * Generated from `metrics.tabs_open_count`.
     */
    @get:JvmName("tabsOpenCount")
    val tabsOpenCount by lazy { mozilla.telemetry.glean.private.CounterMetricType(CommonMetricData(
        category = "metrics",
        name = "tabs_open_count",
        sendInPings = listOf("metrics"),
        lifetime = mozilla.telemetry.glean.internal.Lifetime.APPLICATION,
        disabled = false,
        
    )) }

    /**
     * Number of top sites
     *
     * Generated from `metrics.top_sites_count`.
     */
    @get:JvmName("topSitesCount")
    val topSitesCount by lazy { mozilla.telemetry.glean.private.CounterMetricType(CommonMetricData(
        category = "metrics",
        name = "top_sites_count",
        sendInPings = listOf("metrics"),
        lifetime = mozilla.telemetry.glean.internal.Lifetime.APPLICATION,
        disabled = false,
        
    )) }

}
