/*
 * Declares the Glean event metrics recorded by the History screen, one lazily built property per
 * user action such as opening, removing, searching or sharing history items. Every metric uses the
 * same settings: category "history", sent in the "events" ping, PING lifetime and not disabled.
 * Only the name and the extras type change between them. Most events carry no extras. openedItem
 * and recentSearchesTapped take the two data classes at the bottom of the object, whose
 * toExtraRecord turns their typed fields into the string map Glean records. Each metric object is
 * created on the first read of its property, so nothing is built until recording code touches it.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

// Developer's note: An object that houses the metrics associated with the History view.
object History {

    /* Developer's note: A snackbar is shown when at least
       one history item is deleted at a time. */
    @get:JvmName("deleteSnackbarShown")
    val deleteSnackbarShown: EventMetricType<NoExtras> by lazy {
        // Built once, on the first read of deleteSnackbarShown, through the lazy delegate. Each
        // sibling below follows this template, and only the name string and the extras differ. The
        // name is the snake_case form of the property, and together with the category it
        // identifies the metric, so renaming the string renames the recorded event.
        EventMetricType<NoExtras>(
                CommonMetricData(
                        category = "history",
                        name = "delete_snackbar_shown",
                        sendInPings = listOf("events"),
                        lifetime = Lifetime.PING,
                        disabled = false,
                        null,
                        true,
                ),
                allowedExtraKeys = listOf(),
        )
    }

/*
Developer's note: User pressed the undo button on the snackbar displayed
in History after deleting an item
 */
    @get:JvmName("deleteSnackbarUndoClicked")
    val deleteSnackbarUndoClicked: EventMetricType<NoExtras> by lazy {
        // This is a separate event from delete_snackbar_shown rather than an extra on it, so the
        // undo rate is found by comparing the counts of the two events. The empty allowedExtraKeys
        // list matches the NoExtras type argument.
        EventMetricType<NoExtras>(
                CommonMetricData(
                        category = "history",
                        name = "delete_snackbar_undo_clicked",
                        sendInPings = listOf("events"),
                        lifetime = Lifetime.PING,
                        disabled = false,
                        null,
                        true,
                ),
                allowedExtraKeys = listOf(),
        )
    }

/*Developer's note: Open a new History view
 */
    @get:JvmName("opened")
    val opened: EventMetricType<NoExtras> by lazy {
        // This event is recorded when a History view opens and carries no data of its own. It has
        // the same category, ping and lifetime as every other event in this object.
        EventMetricType<NoExtras>(
                CommonMetricData(
                        category = "history",
                        name = "opened",
                        sendInPings = listOf("events"),
                        lifetime = Lifetime.PING,
                        disabled = false,
                        null,
                        true,
                ),
                allowedExtraKeys = listOf(),
        )
    }

/*
Developer's note: Opens a history item
 */
    @get:JvmName("openedItem")
    val openedItem: EventMetricType<OpenedItemExtra> by lazy {
        // The three allowed keys are exactly the keys OpenedItemExtra.toExtraRecord can write.
        // Adding, renaming or removing a field in that class means changing this list to match,
        // and the other way round.
        EventMetricType<OpenedItemExtra>(
                CommonMetricData(
                        category = "history",
                        name = "opened_item",
                        sendInPings = listOf("events"),
                        lifetime = Lifetime.PING,
                        disabled = false,
                        null,
                        true,
                ),
                allowedExtraKeys = listOf("is_private", "is_remote", "time_group"),
        )
    }

/*
Developer's note: User opened search history items in new tabs
 */
    @get:JvmName("openedItemsInNewTabs")
    val openedItemsInNewTabs: EventMetricType<NoExtras> by lazy {
        // This event and openedItemsInPrivateTabs below tell the tab type apart by event name, not
        // by an extra, so each stays a NoExtras event.
        EventMetricType<NoExtras>(
                CommonMetricData(
                        category = "history",
                        name = "opened_items_in_new_tabs",
                        sendInPings = listOf("events"),
                        lifetime = Lifetime.PING,
                        disabled = false,
                        null,
                        true,
                ),
                allowedExtraKeys = listOf(),
        )
    }

/*
Developer's note: User opened search history items in private tabs
 */
    @get:JvmName("openedItemsInPrivateTabs")
    val openedItemsInPrivateTabs: EventMetricType<NoExtras> by lazy {
        // This is the private-tab counterpart of opened_items_in_new_tabs, and it is set up the
        // same way apart from its name.
        EventMetricType<NoExtras>(
                CommonMetricData(
                        category = "history",
                        name = "opened_items_in_private_tabs",
                        sendInPings = listOf("events"),
                        lifetime = Lifetime.PING,
                        disabled = false,
                        null,
                        true,
                ),
                allowedExtraKeys = listOf(),
        )
    }

/*
Developer's note: User expanded the history page to see all search history
 */
    @get:JvmName("recentSearchesTapped")
    val recentSearchesTapped: EventMetricType<RecentSearchesTappedExtra> by lazy {
        // page_number is the only key RecentSearchesTappedExtra.toExtraRecord writes, so this list
        // and that class must stay in step.
        EventMetricType<RecentSearchesTappedExtra>(
                CommonMetricData(
                        category = "history",
                        name = "recent_searches_tapped",
                        sendInPings = listOf("events"),
                        lifetime = Lifetime.PING,
                        disabled = false,
                        null,
                        true,
                ),
                allowedExtraKeys = listOf("page_number"),
        )
    }

/*
Developer's note: User cancelled a prompt to confirm history item deletion
The user pressed 'Cancel'.
 */
    @get:JvmName("removePromptCancelled")
    val removePromptCancelled: EventMetricType<NoExtras> by lazy {
        // Together with remove_prompt_opened below, this lets a cancel be matched against a prompt
        // that was shown. Neither event carries extras.
        EventMetricType<NoExtras>(
                CommonMetricData(
                        category = "history",
                        name = "remove_prompt_cancelled",
                        sendInPings = listOf("events"),
                        lifetime = Lifetime.PING,
                        disabled = false,
                        null,
                        true,
                ),
                allowedExtraKeys = listOf(),
        )
    }

/*
Developer's note: User opened history delete prompt
 */
    @get:JvmName("removePromptOpened")
    val removePromptOpened: EventMetricType<NoExtras> by lazy {
        // This event is recorded when the delete prompt opens, whatever the user then chooses.
        EventMetricType<NoExtras>(
                CommonMetricData(
                        category = "history",
                        name = "remove_prompt_opened",
                        sendInPings = listOf("events"),
                        lifetime = Lifetime.PING,
                        disabled = false,
                        null,
                        true,
                ),
                allowedExtraKeys = listOf(),
        )
    }

/*
Developer's note: User removed a history item
 */
    @get:JvmName("removed")
    val removed: EventMetricType<NoExtras> by lazy {
        // This event covers removing a single history item. The bulk removals that follow each
        // have their own event name.
        EventMetricType<NoExtras>(
                CommonMetricData(
                        category = "history",
                        name = "removed",
                        sendInPings = listOf("events"),
                        lifetime = Lifetime.PING,
                        disabled = false,
                        null,
                        true,
                ),
                allowedExtraKeys = listOf(),
        )
    }

/*
Developer's note: The user removed all browsing history
 */
    @get:JvmName("removedAll")
    val removedAll: EventMetricType<NoExtras> by lazy {
        // The removals of all history, the last hour and today and yesterday are three distinct
        // events with no extras. The range that was cleared is known only from which event name
        // was recorded.
        EventMetricType<NoExtras>(
                CommonMetricData(
                        category = "history",
                        name = "removed_all",
                        sendInPings = listOf("events"),
                        lifetime = Lifetime.PING,
                        disabled = false,
                        null,
                        true,
                ),
                allowedExtraKeys = listOf(),
        )
    }

/*
Developer's note: The user removed the last hour of browsing history
 */
    @get:JvmName("removedLastHour")
    val removedLastHour: EventMetricType<NoExtras> by lazy {
        // This is the last-hour removal, one of the three range events.
        EventMetricType<NoExtras>(
                CommonMetricData(
                        category = "history",
                        name = "removed_last_hour",
                        sendInPings = listOf("events"),
                        lifetime = Lifetime.PING,
                        disabled = false,
                        null,
                        true,
                ),
                allowedExtraKeys = listOf(),
        )
    }

/*
Developer's note: The user removed the last two days of browsing history
 */
    @get:JvmName("removedTodayAndYesterday")
    val removedTodayAndYesterday: EventMetricType<NoExtras> by lazy {
        // This is the today-and-yesterday removal, the last of the three range events.
        EventMetricType<NoExtras>(
                CommonMetricData(
                        category = "history",
                        name = "removed_today_and_yesterday",
                        sendInPings = listOf("events"),
                        lifetime = Lifetime.PING,
                        disabled = false,
                        null,
                        true,
                ),
                allowedExtraKeys = listOf(),
        )
    }

/*
Developer's note: User opens search in History
 */
    @get:JvmName("searchIconTapped")
    val searchIconTapped: EventMetricType<NoExtras> by lazy {
        // This event marks opening search inside History. search_result_tapped below follows it
        // when a result is chosen.
        EventMetricType<NoExtras>(
                CommonMetricData(
                        category = "history",
                        name = "search_icon_tapped",
                        sendInPings = listOf("events"),
                        lifetime = Lifetime.PING,
                        disabled = false,
                        null,
                        true,
                ),
                allowedExtraKeys = listOf(),
        )
    }

/*
Developer's note: User tapped on the result from a search in History
 */
    @get:JvmName("searchResultTapped")
    val searchResultTapped: EventMetricType<NoExtras> by lazy {
        // This event is recorded for a tap on a History search result and carries no extras.
        EventMetricType<NoExtras>(
                CommonMetricData(
                        category = "history",
                        name = "search_result_tapped",
                        sendInPings = listOf("events"),
                        lifetime = Lifetime.PING,
                        disabled = false,
                        null,
                        true,
                ),
                allowedExtraKeys = listOf(),
        )
    }

/*
Developer's note: User opened search history items in new tabs (grouped)
 */
    @get:JvmName("searchTermGroupOpenTab")
    val searchTermGroupOpenTab: EventMetricType<NoExtras> by lazy {
        // This event and the next three cover actions on search term groups, each kept as its own
        // NoExtras event.
        EventMetricType<NoExtras>(
                CommonMetricData(
                        category = "history",
                        name = "search_term_group_open_tab",
                        sendInPings = listOf("events"),
                        lifetime = Lifetime.PING,
                        disabled = false,
                        null,
                        true,
                ),
                allowedExtraKeys = listOf(),
        )
    }

/*
Developer's note: User removed an entire history group search term
 */
    @get:JvmName("searchTermGroupRemoveAll")
    val searchTermGroupRemoveAll: EventMetricType<NoExtras> by lazy {
        // Removing a whole group is a separate event from removing one item inside a group, which
        // is search_term_group_remove_tab below.
        EventMetricType<NoExtras>(
                CommonMetricData(
                        category = "history",
                        name = "search_term_group_remove_all",
                        sendInPings = listOf("events"),
                        lifetime = Lifetime.PING,
                        disabled = false,
                        null,
                        true,
                ),
                allowedExtraKeys = listOf(),
        )
    }

/*
Developer's note: User removed a item from the history group search term
 */
    @get:JvmName("searchTermGroupRemoveTab")
    val searchTermGroupRemoveTab: EventMetricType<NoExtras> by lazy {
        // This event is recorded when one item is removed from inside a search term group.
        EventMetricType<NoExtras>(
                CommonMetricData(
                        category = "history",
                        name = "search_term_group_remove_tab",
                        sendInPings = listOf("events"),
                        lifetime = Lifetime.PING,
                        disabled = false,
                        null,
                        true,
                ),
                allowedExtraKeys = listOf(),
        )
    }

/*
Developer's note: User expands a single search group to view their items
 */
    @get:JvmName("searchTermGroupTapped")
    val searchTermGroupTapped: EventMetricType<NoExtras> by lazy {
        // This event is recorded when a single search group is expanded to show its items.
        EventMetricType<NoExtras>(
                CommonMetricData(
                        category = "history",
                        name = "search_term_group_tapped",
                        sendInPings = listOf("events"),
                        lifetime = Lifetime.PING,
                        disabled = false,
                        null,
                        true,
                ),
                allowedExtraKeys = listOf(),
        )
    }

/*
Developer's note: User shared a History item
 */
    @get:JvmName("shared")
    val shared: EventMetricType<NoExtras> by lazy {
        // This is the last NoExtras event in the object and is set up the same way as the others.
        EventMetricType<NoExtras>(
                CommonMetricData(
                        category = "history",
                        name = "shared",
                        sendInPings = listOf("events"),
                        lifetime = Lifetime.PING,
                        disabled = false,
                        null,
                        true,
                ),
                allowedExtraKeys = listOf(),
        )
    }

    /**
     * These are the typed extras for recentSearchesTapped. pageNumber is a String, so callers must
     * turn a page number into text before passing it.
     */
    data class RecentSearchesTappedExtra(
            val pageNumber: String? = null
    ) : EventExtras {
        /**
         * Builds a new map on each call from whichever fields are non-null. A field left null is
         * omitted, not stored as an empty value.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            // For RecentSearchesTappedExtra("2") the result is {"page_number" to "2"}. For the
            // default RecentSearchesTappedExtra() the map stays empty, so the event is recorded
            // with no extras.
            pageNumber?.let { map["page_number"] = pageNumber }
            return map
        }
    }

    /**
     * These are the typed extras for openedItem. Each field is nullable and defaults to null, so a
     * caller may set any subset of them.
     */
    data class OpenedItemExtra(
            val isPrivate: Boolean? = null,
            val isRemote: Boolean? = null,
            val timeGroup: String? = null
    ) : EventExtras {
        /**
         * Each non-null field adds one entry under its snake_case key, and entries for null fields
         * are skipped.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            // Boolean.toString gives "true" or "false", so both values of a set flag are recorded.
            // Only null leaves the key out.
            isPrivate?.let { map["is_private"] = isPrivate.toString() }
            // This follows the same rule as is_private. For OpenedItemExtra(isRemote = false) the
            // map is {"is_remote" to "false"}.
            isRemote?.let { map["is_remote"] = isRemote.toString() }
            // timeGroup is passed through as given, with no check on its value. For
            // OpenedItemExtra(isPrivate = true, timeGroup = "t") the result is {"is_private" to
            // "true", "time_group" to "t"}, and is_remote is missing.
            timeGroup?.let { map["time_group"] = timeGroup }
            // The returned map has between zero and three entries, one for each non-null field.
            return map
        }
    }
}
