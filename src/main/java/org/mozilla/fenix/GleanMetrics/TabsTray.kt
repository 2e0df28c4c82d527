/*
 * Declares the Glean telemetry metrics for the tabs tray as lazily built singletons, all under the
 * tabs_tray category with a ping lifetime. Counter-based members feed the metrics ping, and event
 * members feed the events ping. Callers reach a metric through the TabsTray object, whose lazy
 * delegates build the metric object on first access and hand back that same instance afterwards.
 * Events that carry data take a nested data class whose toExtraRecord turns its nullable fields
 * into a string map. Those map keys are the same names listed as allowed extras in the matching
 * event's constructor, so the class and the list must change together.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.LabeledMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.CounterMetricType
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.LabeledMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * A Kotlin object, so there is a single instance, initialised on first use of the class; Java
 * callers reach it through TabsTray.INSTANCE. Each property below is an independent metric handle
 * with no shared mutable state, so any member can be used first and in any order. Each member's
 * category, name and ping list are the identity Glean reports under, and changing them changes
 * what is reported.
 */
object TabsTray {
    /**
     * Private counter used only as the per-label template handed to the labeled metric below,
     * never recorded on directly by anything in this object. It shares the category, name, ping
     * and lifetime of accessPoint, so counts recorded under each label roll up under
     * tabs_tray.access_point in the metrics ping. Unlike the public properties it is built eagerly
     * when the object initialises, not lazily.
     */
    private val accessPointLabel = CounterMetricType(
        CommonMetricData(
            category = "tabs_tray",
            name = "access_point",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            false
        )
    )
    val accessPoint: LabeledMetricType<CounterMetricType> by lazy {
                // Built from three parts: the common metric data wrapped in
                // LabeledMetricData.Common, the private accessPointLabel counter as the sub-metric
                // template, and a null third argument. The named arguments here omit the two
                // trailing positional values that the other CommonMetricData calls in this object
                // pass.
                LabeledMetricType<CounterMetricType>(
                LabeledMetricData.Common(
                    CommonMetricData(
                        category = "tabs_tray",
                        name = "access_point",
                        sendInPings = listOf("metrics"),
                        lifetime = Lifetime.PING,
                        disabled = false
                    )
                ),
                accessPointLabel,
                null
            )

    }
    /**
     * The JvmName on the getter keeps the Java-visible accessor named exactly like the property,
     * for example autoCloseDimissed() rather than getAutoCloseDimissed(); every lazy metric below
     * repeats this pattern. The by lazy delegate uses Kotlin's default synchronized mode, so
     * concurrent first reads still build one instance.
     */
    @get:JvmName("autoCloseDimissed")
    val autoCloseDimissed: EventMetricType<NoExtras> by lazy {
        // An event constructor takes the common metric data plus the list of extra keys the event
        // accepts. An empty list here pairs with the NoExtras type parameter, so recording it
        // carries no key/value data. The name auto_close_dimissed is the reported identifier and
        // is kept exactly as written, since reports are matched by it.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "auto_close_dimissed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            emptyList()
            )

    }
    /**
     * Same shape as the event above: an events-ping event with no extras and a ping lifetime.
     */
    @get:JvmName("autoCloseSeen")
    val autoCloseSeen: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "auto_close_seen",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            emptyList()
            )

    }
    /**
     * No-extras event; like every event member, its CommonMetricData passes true as the final
     * positional argument, whereas the counters pass false.
     */
    @get:JvmName("autoCloseTurnOnClicked")
    val autoCloseTurnOnClicked: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "auto_close_turn_on_clicked",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            emptyList()
            )

    }
    /**
     * Accepts exactly one extra key, tab_count, which is the key BookmarkSelectedTabsExtra writes
     * in its toExtraRecord. Renaming the key in one place means keeping the other in step.
     */
    @get:JvmName("bookmarkSelectedTabs")
    val bookmarkSelectedTabs: EventMetricType<BookmarkSelectedTabsExtra> by lazy {
        // The type parameter ties record calls to BookmarkSelectedTabsExtra, so callers cannot
        // pass an extras object meant for a different event.
        EventMetricType<BookmarkSelectedTabsExtra>(
            CommonMetricData(
                category = "tabs_tray",
                name = "bookmark_selected_tabs",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("tab_count")
            )

    }
    /**
     * No-extras event in the events ping.
     */
    @get:JvmName("closeAllInactiveTabs")
    val closeAllInactiveTabs: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "close_all_inactive_tabs",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            emptyList()
            )

    }
    /**
     * No-extras event in the events ping.
     */
    @get:JvmName("closeAllTabs")
    val closeAllTabs: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "close_all_tabs",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            emptyList()
            )

    }
    /**
     * Plain counter rather than an event: it goes to the metrics ping and accumulates a single
     * number per ping instead of one timestamped record per occurrence. Its companion is
     * openInactiveTab further down, built the same way.
     */
    @get:JvmName("closeInactiveTab")
    val closeInactiveTab: CounterMetricType by lazy {
        CounterMetricType(
            CommonMetricData(
                category = "tabs_tray",
                name = "close_inactive_tab",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false
            )
            )
    }
    /**
     * Takes the tab_count extra via CloseSelectedTabsExtra; a caller that leaves tabCount null
     * records the event with no extras at all.
     */
    @get:JvmName("closeSelectedTabs")
    val closeSelectedTabs: EventMetricType<CloseSelectedTabsExtra> by lazy {
        EventMetricType<CloseSelectedTabsExtra>(
            CommonMetricData(
                category = "tabs_tray",
                name = "close_selected_tabs",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("tab_count")
            )

    }
    /**
     * No-extras event, paired in naming with the opened event further down; both are independent
     * handles and neither records the other.
     */
    @get:JvmName("closed")
    val closed: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "closed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            emptyList()
            )

    }
    /**
     * Accepts a single free-form source string through ClosedExistingTabExtra. Nothing in this
     * object restricts which source values are allowed, so any string the caller passes is
     * reported as given.
     */
    @get:JvmName("closedExistingTab")
    val closedExistingTab: EventMetricType<ClosedExistingTabExtra> by lazy {
        EventMetricType<ClosedExistingTabExtra>(
            CommonMetricData(
                category = "tabs_tray",
                name = "closed_existing_tab",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("source")
            )

    }
    /**
     * Its only extra is tab_selected, which EnterMultiselectModeExtra fills from a Boolean, so the
     * reported value is the text true or false.
     */
    @get:JvmName("enterMultiselectMode")
    val enterMultiselectMode: EventMetricType<EnterMultiselectModeExtra> by lazy {
        EventMetricType<EnterMultiselectModeExtra>(
            CommonMetricData(
                category = "tabs_tray",
                name = "enter_multiselect_mode",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("tab_selected")
            )

    }
    /**
     * The inactive_tabs_count extra comes from an Int in HasInactiveTabsExtra; for example, 4 is
     * reported as the string 4.
     */
    @get:JvmName("hasInactiveTabs")
    val hasInactiveTabs: EventMetricType<HasInactiveTabsExtra> by lazy {
        EventMetricType<HasInactiveTabsExtra>(
            CommonMetricData(
                category = "tabs_tray",
                name = "has_inactive_tabs",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("inactive_tabs_count")
            )

    }
    /**
     * No-extras event in the events ping.
     */
    @get:JvmName("inactiveTabsCfrDismissed")
    val inactiveTabsCfrDismissed: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "inactive_tabs_cfr_dismissed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            emptyList()
            )

    }
    /**
     * No-extras event in the events ping.
     */
    @get:JvmName("inactiveTabsCfrSettings")
    val inactiveTabsCfrSettings: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "inactive_tabs_cfr_settings",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            emptyList()
            )

    }
    /**
     * No-extras event in the events ping.
     */
    @get:JvmName("inactiveTabsCfrVisible")
    val inactiveTabsCfrVisible: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "inactive_tabs_cfr_visible",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            emptyList()
            )

    }
    /**
     * No-extras event; it is independent of the inactiveTabsExpanded event below, with nothing in
     * this object pairing the two.
     */
    @get:JvmName("inactiveTabsCollapsed")
    val inactiveTabsCollapsed: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "inactive_tabs_collapsed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            emptyList()
            )

    }
    /**
     * No-extras event in the events ping.
     */
    @get:JvmName("inactiveTabsExpanded")
    val inactiveTabsExpanded: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "inactive_tabs_expanded",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            emptyList()
            )

    }
    /**
     * No-extras event in the events ping.
     */
    @get:JvmName("menuOpened")
    val menuOpened: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "menu_opened",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            emptyList()
            )

    }
    /**
     * No-extras event in the events ping.
     */
    @get:JvmName("newPrivateTabTapped")
    val newPrivateTabTapped: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "new_private_tab_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            emptyList()
            )

    }
    /**
     * No-extras event in the events ping.
     */
    @get:JvmName("newTabTapped")
    val newTabTapped: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "new_tab_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            emptyList()
            )

    }
    /**
     * No-extras event in the events ping.
     */
    @get:JvmName("normalModeTapped")
    val normalModeTapped: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "normal_mode_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            emptyList()
            )

    }
    /**
     * Second public plain counter, sent in the metrics ping with a ping lifetime like
     * closeInactiveTab, so the two totals are reported side by side under different names.
     */
    @get:JvmName("openInactiveTab")
    val openInactiveTab: CounterMetricType by lazy {
        CounterMetricType(
            CommonMetricData(
                category = "tabs_tray",
                name = "open_inactive_tab",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false
            )
            )
    }
    /**
     * No-extras event in the events ping.
     */
    @get:JvmName("opened")
    val opened: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "opened",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            emptyList()
            )

    }
    /**
     * Uses the same source key and string type as closedExistingTab, but through its own
     * OpenedExistingTabExtra class, so the two can change independently.
     */
    @get:JvmName("openedExistingTab")
    val openedExistingTab: EventMetricType<OpenedExistingTabExtra> by lazy {
        EventMetricType<OpenedExistingTabExtra>(
            CommonMetricData(
                category = "tabs_tray",
                name = "opened_existing_tab",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("source")
            )

    }
    /**
     * No-extras event in the events ping.
     */
    @get:JvmName("privateModeTapped")
    val privateModeTapped: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "private_mode_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            emptyList()
            )

    }
    /**
     * No-extras event in the events ping.
     */
    @get:JvmName("saveToCollection")
    val saveToCollection: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "save_to_collection",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            emptyList()
            )

    }
    /**
     * No-extras event in the events ping.
     */
    @get:JvmName("selectAllNormalTabs")
    val selectAllNormalTabs: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "select_all_normal_tabs",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            emptyList()
            )

    }
    /**
     * tab_count extra, filled by SelectedTabsToCollectionExtra.
     */
    @get:JvmName("selectedTabsToCollection")
    val selectedTabsToCollection: EventMetricType<SelectedTabsToCollectionExtra> by lazy {
        EventMetricType<SelectedTabsToCollectionExtra>(
            CommonMetricData(
                category = "tabs_tray",
                name = "selected_tabs_to_collection",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("tab_count")
            )

    }
    /**
     * No-extras event in the events ping.
     */
    @get:JvmName("shareAllTabs")
    val shareAllTabs: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "share_all_tabs",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            emptyList()
            )

    }
    /**
     * tab_count extra, filled by ShareSelectedTabsExtra.
     */
    @get:JvmName("shareSelectedTabs")
    val shareSelectedTabs: EventMetricType<ShareSelectedTabsExtra> by lazy {
        EventMetricType<ShareSelectedTabsExtra>(
            CommonMetricData(
                category = "tabs_tray",
                name = "share_selected_tabs",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("tab_count")
            )

    }
    /**
     * tab_count extra, filled by ShareTabGroupExtra.
     */
    @get:JvmName("shareTabGroup")
    val shareTabGroup: EventMetricType<ShareTabGroupExtra> by lazy {
        EventMetricType<ShareTabGroupExtra>(
            CommonMetricData(
                category = "tabs_tray",
                name = "share_tab_group",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("tab_count")
            )

    }
    /**
     * No-extras event in the events ping.
     */
    @get:JvmName("syncedModeTapped")
    val syncedModeTapped: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "synced_mode_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            emptyList()
            )

    }
    /**
     * tab_count extra, filled by TabAddedToGroupExtra.
     */
    @get:JvmName("tabAddedToGroup")
    val tabAddedToGroup: EventMetricType<TabAddedToGroupExtra> by lazy {
        EventMetricType<TabAddedToGroupExtra>(
            CommonMetricData(
                category = "tabs_tray",
                name = "tab_added_to_group",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("tab_count")
            )

    }
    /**
     * No-extras event in the events ping.
     */
    @get:JvmName("tabGroupClosed")
    val tabGroupClosed: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "tab_group_closed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            emptyList()
            )

    }
    /**
     * Takes a color extra as a plain string via TabGroupColorAssignedExtra; the set of color names
     * is whatever callers pass, since nothing here checks them.
     */
    @get:JvmName("tabGroupColorAssigned")
    val tabGroupColorAssigned: EventMetricType<TabGroupColorAssignedExtra> by lazy {
        EventMetricType<TabGroupColorAssignedExtra>(
            CommonMetricData(
                category = "tabs_tray",
                name = "tab_group_color_assigned",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("color")
            )

    }
    /**
     * Its single extra key is tab_group_color_changed, the same text as the event name.
     * TabGroupColorChangedExtra writes exactly that key, so the two must keep matching.
     */
    @get:JvmName("tabGroupColorChanged")
    val tabGroupColorChanged: EventMetricType<TabGroupColorChangedExtra> by lazy {
        EventMetricType<TabGroupColorChangedExtra>(
            CommonMetricData(
                category = "tabs_tray",
                name = "tab_group_color_changed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("tab_group_color_changed")
            )

    }
    /**
     * No-extras event in the events ping.
     */
    @get:JvmName("tabGroupCreateCancel")
    val tabGroupCreateCancel: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "tab_group_create_cancel",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            emptyList()
            )

    }
    /**
     * No-extras event in the events ping.
     */
    @get:JvmName("tabGroupCreated")
    val tabGroupCreated: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "tab_group_created",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            emptyList()
            )

    }
    /**
     * No-extras event in the events ping.
     */
    @get:JvmName("tabGroupDeleted")
    val tabGroupDeleted: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "tab_group_deleted",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            emptyList()
            )

    }
    /**
     * No-extras event in the events ping.
     */
    @get:JvmName("tabGroupEdited")
    val tabGroupEdited: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "tab_group_edited",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            emptyList()
            )

    }
    /**
     * No-extras event in the events ping.
     */
    @get:JvmName("tabGroupModeTapped")
    val tabGroupModeTapped: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "tab_group_mode_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            emptyList()
            )

    }
    /**
     * No-extras event in the events ping.
     */
    @get:JvmName("tabGroupNameChanged")
    val tabGroupNameChanged: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "tab_group_name_changed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            emptyList()
            )

    }
    /**
     * No-extras event in the events ping.
     */
    @get:JvmName("tabGroupNamed")
    val tabGroupNamed: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "tab_group_named",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            emptyList()
            )

    }
    /**
     * No-extras event in the events ping.
     */
    @get:JvmName("tabGroupOnboardingDismissed")
    val tabGroupOnboardingDismissed: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "tab_group_onboarding_dismissed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            emptyList()
            )

    }
    /**
     * No-extras event in the events ping.
     */
    @get:JvmName("tabGroupOnboardingShown")
    val tabGroupOnboardingShown: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "tab_group_onboarding_shown",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            emptyList()
            )

    }
    /**
     * Reuses the source key with a string value, through TabGroupOpenedExtra.
     */
    @get:JvmName("tabGroupOpened")
    val tabGroupOpened: EventMetricType<TabGroupOpenedExtra> by lazy {
        EventMetricType<TabGroupOpenedExtra>(
            CommonMetricData(
                category = "tabs_tray",
                name = "tab_group_opened",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("source")
            )

    }
    /**
     * No-extras event in the events ping.
     */
    @get:JvmName("tabGroupScreenOpened")
    val tabGroupScreenOpened: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "tab_group_screen_opened",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            emptyList()
            )

    }
    /**
     * No-extras event in the events ping.
     */
    @get:JvmName("tabGroupUngrouped")
    val tabGroupUngrouped: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "tab_group_ungrouped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            emptyList()
            )

    }
    /**
     * No-extras event; the drag variants below are separate events, so a drag is recorded only if
     * the caller records it explicitly.
     */
    @get:JvmName("tabLongPress")
    val tabLongPress: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "tab_long_press",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            emptyList()
            )

    }
    /**
     * Takes an item_type string through TabLongPressDragExtra.
     */
    @get:JvmName("tabLongPressDrag")
    val tabLongPressDrag: EventMetricType<TabLongPressDragExtra> by lazy {
        EventMetricType<TabLongPressDragExtra>(
            CommonMetricData(
                category = "tabs_tray",
                name = "tab_long_press_drag",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("item_type")
            )

    }
    /**
     * No-extras event in the events ping.
     */
    @get:JvmName("tabLongPressDragRearrangedPosition")
    val tabLongPressDragRearrangedPosition: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "tab_long_press_drag_rearranged_position",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            emptyList()
            )

    }
    /**
     * No-extras event in the events ping.
     */
    @get:JvmName("ungroupConfirmationDisabled")
    val ungroupConfirmationDisabled: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "tabs_tray",
                name = "ungroup_confirmation_disabled",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            emptyList()
            )

    }

    /**
     * Extras holder for bookmarkSelectedTabs. Like every extras class below, each field is
     * nullable and defaults to null, so TabsTray.BookmarkSelectedTabsExtra() is valid and yields
     * an empty record.
     */
    data class BookmarkSelectedTabsExtra(
        val tabCount: Int? = null
    ) : EventExtras {
        /**
         * Builds a fresh mutable map on every call and fills it inside apply, so the returned map
         * is the one just populated and never shared between calls.
         */
        override fun toExtraRecord() = mutableMapOf<String, String>().apply {
            // Only a non-null count is written, converted with toString; for example, tabCount = 3
            // gives the entry tab_count to 3, and null gives no entry at all instead of a literal
            // null.
            tabCount?.also { put("tab_count", it.toString()) }
        }
    }
    /**
     * Extras holder for closeSelectedTabs, same single tabCount field and null default.
     */
    data class CloseSelectedTabsExtra(
        val tabCount: Int? = null
    ) : EventExtras {
        /**
         * Same construction as the other tab_count classes: a new map per call, filled in place.
         */
        override fun toExtraRecord() = mutableMapOf<String, String>().apply {
            // A count of 0 is still non-null, so it is written as 0; only null is skipped.
            tabCount?.also { put("tab_count", it.toString()) }
        }
    }
    /**
     * Extras holder for closedExistingTab, with the source value passed through as text.
     */
    data class ClosedExistingTabExtra(
        val source: String? = null
    ) : EventExtras {
        /**
         * Returns an empty map when source is null.
         */
        override fun toExtraRecord() = mutableMapOf<String, String>().apply {
            // String values are stored as given, with no toString, trimming or length check here;
            // an empty string is still non-null and is written as an empty value.
            source?.also { put("source", it) }
        }
    }
    /**
     * Extras holder for enterMultiselectMode; the field is a nullable Boolean, so there are three
     * cases: true, false, or absent.
     */
    data class EnterMultiselectModeExtra(
        val tabSelected: Boolean? = null
    ) : EventExtras {
        /**
         * Same map-building pattern as the classes above.
         */
        override fun toExtraRecord() = mutableMapOf<String, String>().apply {
            // toString on the Boolean writes the text true or false; false is still recorded,
            // since only null is skipped.
            tabSelected?.also { put("tab_selected", it.toString()) }
        }
    }
    /**
     * Extras holder for hasInactiveTabs.
     */
    data class HasInactiveTabsExtra(
        val inactiveTabsCount: Int? = null
    ) : EventExtras {
        /**
         * Same map-building pattern as the classes above.
         */
        override fun toExtraRecord() = mutableMapOf<String, String>().apply {
            // The Int goes through toString, so a negative or very large count is written exactly
            // as its decimal text, with no range check here.
            inactiveTabsCount?.also { put("inactive_tabs_count", it.toString()) }
        }
    }
    /**
     * Extras holder for openedExistingTab; same field and key as ClosedExistingTabExtra, but a
     * distinct type so each event's record call accepts only its own class.
     */
    data class OpenedExistingTabExtra(
        val source: String? = null
    ) : EventExtras {
        /**
         * Same map-building pattern as the classes above.
         */
        override fun toExtraRecord() = mutableMapOf<String, String>().apply {
            // source is written unchanged when present.
            source?.also { put("source", it) }
        }
    }
    /**
     * Extras holder for selectedTabsToCollection.
     */
    data class SelectedTabsToCollectionExtra(
        val tabCount: Int? = null
    ) : EventExtras {
        /**
         * Same map-building pattern as the classes above.
         */
        override fun toExtraRecord() = mutableMapOf<String, String>().apply {
            // tab_count written as decimal text when non-null.
            tabCount?.also { put("tab_count", it.toString()) }
        }
    }
    /**
     * Extras holder for shareSelectedTabs.
     */
    data class ShareSelectedTabsExtra(
        val tabCount: Int? = null
    ) : EventExtras {
        /**
         * Same map-building pattern as the classes above.
         */
        override fun toExtraRecord() = mutableMapOf<String, String>().apply {
            // tab_count written as decimal text when non-null.
            tabCount?.also { put("tab_count", it.toString()) }
        }
    }
    /**
     * Extras holder for shareTabGroup.
     */
    data class ShareTabGroupExtra(
        val tabCount: Int? = null
    ) : EventExtras {
        /**
         * Same map-building pattern as the classes above.
         */
        override fun toExtraRecord() = mutableMapOf<String, String>().apply {
            // tab_count written as decimal text when non-null.
            tabCount?.also { put("tab_count", it.toString()) }
        }
    }
    /**
     * Extras holder for tabAddedToGroup.
     */
    data class TabAddedToGroupExtra(
        val tabCount: Int? = null
    ) : EventExtras {
        /**
         * Same map-building pattern as the classes above.
         */
        override fun toExtraRecord() = mutableMapOf<String, String>().apply {
            // tab_count written as decimal text when non-null.
            tabCount?.also { put("tab_count", it.toString()) }
        }
    }
    /**
     * Extras holder for tabGroupColorAssigned; the color travels as an arbitrary string.
     */
    data class TabGroupColorAssignedExtra(
        val color: String? = null
    ) : EventExtras {
        /**
         * Same map-building pattern as the classes above.
         */
        override fun toExtraRecord() = mutableMapOf<String, String>().apply {
            // The color key must stay identical to the allowed-extras list on
            // tabGroupColorAssigned.
            color?.also { put("color", it) }
        }
    }
    /**
     * Extras holder for tabGroupColorChanged; its camel-case field maps to the snake-case key
     * written below.
     */
    data class TabGroupColorChangedExtra(
        val tabGroupColorChanged: String? = null
    ) : EventExtras {
        /**
         * Same map-building pattern as the classes above.
         */
        override fun toExtraRecord() = mutableMapOf<String, String>().apply {
            // The key written here must equal the entry in tabGroupColorChanged's allowed-extras
            // list, which is the same text as that event's name.
            tabGroupColorChanged?.also { put("tab_group_color_changed", it) }
        }
    }
    /**
     * Extras holder for tabGroupOpened, carrying the source string.
     */
    data class TabGroupOpenedExtra(
        val source: String? = null
    ) : EventExtras {
        /**
         * Same map-building pattern as the classes above.
         */
        override fun toExtraRecord() = mutableMapOf<String, String>().apply {
            // source is written unchanged when present.
            source?.also { put("source", it) }
        }
    }
    /**
     * Extras holder for tabLongPressDrag; itemType becomes the item_type key.
     */
    data class TabLongPressDragExtra(
        val itemType: String? = null
    ) : EventExtras {
        /**
         * Same map-building pattern as the classes above.
         */
        override fun toExtraRecord() = mutableMapOf<String, String>().apply {
            // Only a non-null itemType is written; with the default null the event is recorded
            // with an empty extras map.
            itemType?.also { put("item_type", it) }
        }
    }
}
