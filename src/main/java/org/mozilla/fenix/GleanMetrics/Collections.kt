/*
 * Declares the collections category of Glean event metrics, with one lazily built EventMetricType
 * per user action, and all thirteen are sent in the "events" ping with ping lifetime. Three events
 * carry extras, and their data classes turn each non-null field into a map entry. The map keys are
 * the snake_case names that the matching metric lists as its allowed extra keys. The other ten
 * events use NoExtras with an empty key list. Each metric object is created on the first read of
 * its property and then reused.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * Events recorded when a user interacts with Collections.
 */
object Collections {

    /**
     * Extra keys for the [saveButton] event.
     */
    data class SaveButtonExtra(
        /**
         * The name of the calling screen.
         */
        val fromScreen: String? = null
    ) : EventExtras {
        // Only keys with a value are recorded.
        override fun toExtraRecord(): Map<String, String> {
            // A new map is built on each call, so SaveButtonExtra(fromScreen = "home") yields
            // {"from_screen" to "home"}, while the default null yields an empty map.
            val map = mutableMapOf<String, String>()
            // This key must match the "from_screen" entry in saveButton's allowed-key list, and
            // renaming either one alone breaks the link.
            fromScreen?.let { map["from_screen"] = it }
            return map
        }
    }

    /**
     * Extra keys for the [tabsAdded] event.
     */
    data class TabsAddedExtra(
        /**
         * The number of open tabs.
         */
        val tabsOpen: String? = null,
        /**
         * The number of selected tabs.
         */
        val tabsSelected: String? = null
    ) : EventExtras {
        // Only keys with a value are recorded.
        override fun toExtraRecord(): Map<String, String> {
            // Both fields are strings, so callers convert counts before passing them. For example,
            // TabsAddedExtra(tabsOpen = "5") yields only {"tabs_open" to "5"} and leaves
            // tabs_selected out.
            val map = mutableMapOf<String, String>()
            // Keys are added in declaration order, but callers should rely on the keys rather than
            // that order.
            tabsOpen?.let { map["tabs_open"] = it }
            // A null here drops the key rather than storing an empty string.
            tabsSelected?.let { map["tabs_selected"] = it }
            return map
        }
    }

    /**
     * Extra keys for the [saved] event.
     */
    data class SavedExtra(
        /**
         * The number of open tabs.
         */
        val tabsOpen: String? = null,
        /**
         * The number of selected tabs.
         */
        val tabsSelected: String? = null
    ) : EventExtras {
        // Only keys with a value are recorded.
        override fun toExtraRecord(): Map<String, String> {
            // Builds the same keys as TabsAddedExtra but belongs to the saved event, so the two
            // classes can change independently.
            val map = mutableMapOf<String, String>()
            // "tabs_open" must stay in saved's allowed-key list.
            tabsOpen?.let { map["tabs_open"] = it }
            // "tabs_selected" must stay in saved's allowed-key list too.
            tabsSelected?.let { map["tabs_selected"] = it }
            return map
        }
    }

    /**
     * The add tab button was used.
     */
    @get:JvmName("addTabButton")
    val addTabButton: EventMetricType<NoExtras> by lazy {
        // Kotlin's default lazy builds this once, synchronized, on the first getter call. The
        // empty key list matches NoExtras, so this event records no extras.
        EventMetricType<NoExtras>(
        CommonMetricData(
            category = "collections",
            name = "add_tab_button",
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
     * All tabs of a collection were restored.
     */
    @get:JvmName("allTabsRestored")
    val allTabsRestored: EventMetricType<NoExtras> by lazy {
        // The category plus this name identifies the event, so a typo here creates a different
        // event.
        EventMetricType<NoExtras>(
        CommonMetricData(
            category = "collections",
            name = "all_tabs_restored",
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
     * The placeholder was cancelled.
     */
    @get:JvmName("placeholderCancel")
    val placeholderCancel: EventMetricType<NoExtras> by lazy {
        // Uses the same ping, lifetime and flags as the other events; only the name differs.
        EventMetricType<NoExtras>(
        CommonMetricData(
            category = "collections",
            name = "placeholder_cancel",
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
     * A collection was removed.
     */
    @get:JvmName("removed")
    val removed: EventMetricType<NoExtras> by lazy {
        // "removed" applies to a whole collection, while tabRemoved below covers a single tab.
        EventMetricType<NoExtras>(
        CommonMetricData(
            category = "collections",
            name = "removed",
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
     * The rename button was used.
     */
    @get:JvmName("renameButton")
    val renameButton: EventMetricType<NoExtras> by lazy {
        // Pairs with renamed below, which has its own name and records when the rename completes.
        EventMetricType<NoExtras>(
        CommonMetricData(
            category = "collections",
            name = "rename_button",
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
     * A collection was renamed.
     */
    @get:JvmName("renamed")
    val renamed: EventMetricType<NoExtras> by lazy {
        // Takes no extras, so the new collection name is not recorded.
        EventMetricType<NoExtras>(
        CommonMetricData(
            category = "collections",
            name = "renamed",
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
     * The save button was used.
     */
    @get:JvmName("saveButton")
    val saveButton: EventMetricType<SaveButtonExtra> by lazy {
        // This one-entry key list must stay in step with the key written in
        // SaveButtonExtra.toExtraRecord.
        EventMetricType<SaveButtonExtra>(
        CommonMetricData(
            category = "collections",
            name = "save_button",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            true
        ),
        listOf("from_screen")
    )
    }

    /**
     * A collection was saved.
     */
    @get:JvmName("saved")
    val saved: EventMetricType<SavedExtra> by lazy {
        // Lists the two keys that SavedExtra can write, and both are optional at record time.
        EventMetricType<SavedExtra>(
        CommonMetricData(
            category = "collections",
            name = "saved",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            true
        ),
        listOf("tabs_open", "tabs_selected")
    )
    }

    /**
     * A collection was shared.
     */
    @get:JvmName("shared")
    val shared: EventMetricType<NoExtras> by lazy {
        // Records that a share happened, with no detail about the target.
        EventMetricType<NoExtras>(
        CommonMetricData(
            category = "collections",
            name = "shared",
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
     * A tab was removed from a collection.
     */
    @get:JvmName("tabRemoved")
    val tabRemoved: EventMetricType<NoExtras> by lazy {
        // Counts tab removals separately from whole-collection removal under "removed".
        EventMetricType<NoExtras>(
        CommonMetricData(
            category = "collections",
            name = "tab_removed",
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
     * A tab of a collection was restored.
     */
    @get:JvmName("tabRestored")
    val tabRestored: EventMetricType<NoExtras> by lazy {
        // Covers a single tab, while allTabsRestored covers restoring every tab at once.
        EventMetricType<NoExtras>(
        CommonMetricData(
            category = "collections",
            name = "tab_restored",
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
     * The tab selection was opened.
     */
    @get:JvmName("tabSelectOpened")
    val tabSelectOpened: EventMetricType<NoExtras> by lazy {
        // Records the opening of tab selection, which comes before the tabsAdded or saved event.
        EventMetricType<NoExtras>(
        CommonMetricData(
            category = "collections",
            name = "tab_select_opened",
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
     * Tabs were added to a collection.
     */
    @get:JvmName("tabsAdded")
    val tabsAdded: EventMetricType<TabsAddedExtra> by lazy {
        // Uses the same key list as saved, so TabsAddedExtra's map fits either list.
        EventMetricType<TabsAddedExtra>(
        CommonMetricData(
            category = "collections",
            name = "tabs_added",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            true
        ),
        listOf("tabs_open", "tabs_selected")
    )
    }
}
