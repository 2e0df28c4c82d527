/*
 * Defines the bookmark-management telemetry events as lazily built Glean EventMetricType
 * properties on a single object. Each is in the "bookmarks_management" category, sent in the
 * "events" ping with ping lifetime, and not disabled. Most events carry no extras, so they are
 * typed with NoExtras and given an empty allowed-key list. The two import outcome events instead
 * take small data classes whose toExtraRecord output supplies string extras, and the key each one
 * writes is the same key listed as allowed in its metric's constructor. The properties share no
 * state beyond the object itself, so they can be read in any order.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * Turns off style checks for naming, long lines, parameter wrapping and unused members, so the
 * uniform declarations below pass lint without a suppression on each property.
 */
@Suppress("ClassNaming", "EnumNaming", "MaxLineLength", "ParameterListWrapping", "TopLevelPropertyNaming", "Unused")
object BookmarksManagement {

    /**
     * Extra type for importFailed; errorCode defaults to null, so ImportFailedExtra() is valid and
     * produces no extras at all.
     */
    data class ImportFailedExtra (
        val errorCode: String? = null
    ) : EventExtras {
        /**
         * Builds a new map on each call and adds an entry only for a non-null field, so
         * ImportFailedExtra("parse") yields {error_code=parse} while ImportFailedExtra() yields an
         * empty map.
         */
        override fun toExtraRecord(): MutableMap<String, String> {
            val map = mutableMapOf<String, String>()
            // The literal key must stay equal to the "error_code" entry in importFailed's
            // allowed-key list; renaming only one side would leave the extra outside the declared
            // keys.
            this.errorCode?.let { map["error_code"] = it }
            return map
        }
    }

    /**
     * An event recorded when a user copies a bookmark.
     */
    @get:JvmName("copied")
    val copied: EventMetricType<NoExtras> by lazy {
        // The lazy delegate defers construction until copied is first read and, in Kotlin's
        // default synchronized mode, builds one instance that later reads reuse; the empty list
        // declares no extra keys, which matches the NoExtras type.
        EventMetricType(
            CommonMetricData(
                category = "bookmarks_management",
                name = "copied",
                sendInPings = listOf(
                    "events",
                ),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * A snackbar showing a user has deleted a bookmark appears.
     */
    @get:JvmName("deleteSnackbarShown")
    val deleteSnackbarShown: EventMetricType<NoExtras> by lazy {
        // The category and name pair identifies this event in the ping, so "delete_snackbar_shown"
        // must differ from every other name declared in this object; each name here is the
        // snake_case spelling of its property.
        EventMetricType(
            CommonMetricData(
                category = "bookmarks_management",
                name = "delete_snackbar_shown",
                sendInPings = listOf(
                    "events",
                ),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * The undo button on the snackbar showing a user has deleted a bookmark is clicked.
     */
    @get:JvmName("deleteSnackbarUndoClicked")
    val deleteSnackbarUndoClicked: EventMetricType<NoExtras> by lazy {
        // Kept as an event separate from deleteSnackbarShown; neither carries extras, so the two
        // are tied together only by their names and their order among recorded events.
        EventMetricType(
            CommonMetricData(
                category = "bookmarks_management",
                name = "delete_snackbar_undo_clicked",
                sendInPings = listOf(
                    "events",
                ),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * An event recorded when a bookmark is edited.
     */
    @get:JvmName("edited")
    val edited: EventMetricType<NoExtras> by lazy {
        // With Lifetime.PING, recorded events are cleared once the "events" ping is sent, so each
        // recorded edit is reported in one ping only.
        EventMetricType(
            CommonMetricData(
                category = "bookmarks_management",
                name = "edited",
                sendInPings = listOf(
                    "events",
                ),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * The user created a new bookmark folder.
     */
    @get:JvmName("folderAdd")
    val folderAdd: EventMetricType<NoExtras> by lazy {
        // The folder events use a "folder_" prefix in their names, which keeps them apart from the
        // bookmark-level "removed" and "moved" events declared further down.
        EventMetricType(
            CommonMetricData(
                category = "bookmarks_management",
                name = "folder_add",
                sendInPings = listOf(
                    "events",
                ),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * The user finished deleting a bookmark folder.
     */
    @get:JvmName("folderRemove")
    val folderRemove: EventMetricType<NoExtras> by lazy {
        // Recorded as one event with no extras, so nothing in it says how many bookmarks the
        // deleted folder held.
        EventMetricType(
            CommonMetricData(
                category = "bookmarks_management",
                name = "folder_remove",
                sendInPings = listOf(
                    "events",
                ),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * The bookmarks import was called, but cancelled by the user.
     */
    @get:JvmName("importCancelled")
    val importCancelled: EventMetricType<NoExtras> by lazy {
        // One of three import outcome events, together with importFailed and importSuccessful;
        // only the latter two take extras.
        EventMetricType(
            CommonMetricData(
                category = "bookmarks_management",
                name = "import_cancelled",
                sendInPings = listOf(
                    "events",
                ),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * The import failed to complete successfully.
     */
    @get:JvmName("importFailed")
    val importFailed: EventMetricType<ImportFailedExtra> by lazy {
        // The generic type ImportFailedExtra fixes what callers pass when recording, and the
        // single allowed key "error_code" is the only key that ImportFailedExtra.toExtraRecord can
        // write.
        EventMetricType(
            CommonMetricData(
                category = "bookmarks_management",
                name = "import_failed",
                sendInPings = listOf(
                    "events",
                ),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf("error_code")
        )
    }

    /**
     * The Bookmarks import from file button was clicked.
     */
    @get:JvmName("importFromFileMenuClick")
    val importFromFileMenuClick: EventMetricType<NoExtras> by lazy {
        // Recorded separately from importStarted; both carry no extras, so the menu click and the
        // start of importing are counted independently.
        EventMetricType(
            CommonMetricData(
                category = "bookmarks_management",
                name = "import_from_file_menu_click",
                sendInPings = listOf(
                    "events",
                ),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * Importing began.
     */
    @get:JvmName("importStarted")
    val importStarted: EventMetricType<NoExtras> by lazy {
        // Like the other non-extra events, it is built with an empty allowed-key list and typed
        // NoExtras.
        EventMetricType(
            CommonMetricData(
                category = "bookmarks_management",
                name = "import_started",
                sendInPings = listOf(
                    "events",
                ),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * Extra type for importSuccessful; bookmarksCount is a nullable Int defaulting to null, so a
     * caller may leave the count out.
     */
    data class ImportSuccessfulExtra (
        val bookmarksCount: Int? = null
    ) : EventExtras {
        /**
         * Builds a fresh map, adding the count only when it is not null; Glean extras are strings,
         * so the Int is converted here.
         */
        override fun toExtraRecord(): MutableMap<String, String> {
            val map = mutableMapOf<String, String>()
            // toString gives the decimal form, so 42 becomes "42" and 0 becomes "0"; zero is still
            // sent, because only null is skipped.
            this.bookmarksCount?.let { map["bookmarks_count"] = it.toString() }
            return map
        }
    }

    /**
     * The import was successful.
     */
    @get:JvmName("importSuccessful")
    val importSuccessful: EventMetricType<ImportSuccessfulExtra> by lazy {
        // The allowed key "bookmarks_count" matches the key written in
        // ImportSuccessfulExtra.toExtraRecord, so the count is carried under a declared key.
        EventMetricType(
            CommonMetricData(
                category = "bookmarks_management",
                name = "import_successful",
                sendInPings = listOf(
                    "events",
                ),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf("bookmarks_count")
        )
    }

    /**
     * The user moved an item to a different folder.
     */
    @get:JvmName("moved")
    val moved: EventMetricType<NoExtras> by lazy {
        // Carries no extras, so neither the moved item nor the target folder appears in the event.
        EventMetricType(
            CommonMetricData(
                category = "bookmarks_management",
                name = "moved",
                sendInPings = listOf(
                    "events",
                ),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * The user finished deleting multiple bookmarks.
     */
    @get:JvmName("multiRemoved")
    val multiRemoved: EventMetricType<NoExtras> by lazy {
        // A separate event from the single-item removed metric; being extra-free, it records that
        // a multi-delete finished but not how many bookmarks it removed.
        EventMetricType(
            CommonMetricData(
                category = "bookmarks_management",
                name = "multi_removed",
                sendInPings = listOf(
                    "events",
                ),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * An event recorded when a user opens a bookmark.
     */
    @get:JvmName("open")
    val open: EventMetricType<NoExtras> by lazy {
        // @get:JvmName makes the Java getter open() instead of getOpen(), and the same pattern
        // gives every property here a getter named exactly like the property.
        EventMetricType(
            CommonMetricData(
                category = "bookmarks_management",
                name = "open",
                sendInPings = listOf(
                    "events",
                ),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * An event recorded when a user opens all bookmarks in new tabs.
     */
    @get:JvmName("openAllInNewTabs")
    val openAllInNewTabs: EventMetricType<NoExtras> by lazy {
        // Distinct from openInNewTabs, declared below, by the "all" in both the property and the
        // metric name; the two are counted as separate events.
        EventMetricType(
            CommonMetricData(
                category = "bookmarks_management",
                name = "open_all_in_new_tabs",
                sendInPings = listOf(
                    "events",
                ),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * An event recorded when a user opens all bookmarks in new private tabs.
     */
    @get:JvmName("openAllInPrivateTabs")
    val openAllInPrivateTabs: EventMetricType<NoExtras> by lazy {
        // The private-tab counterpart of openAllInNewTabs, with the same category, ping and
        // lifetime and only the name changed.
        EventMetricType(
            CommonMetricData(
                category = "bookmarks_management",
                name = "open_all_in_private_tabs",
                sendInPings = listOf(
                    "events",
                ),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * An event recorded when a user opens a bookmark in a new tab.
     */
    @get:JvmName("openInNewTab")
    val openInNewTab: EventMetricType<NoExtras> by lazy {
        // Singular form; openInNewTabs, declared next, differs by a trailing "s" in both the
        // property and the metric name, so a mix-up there would record the wrong event.
        EventMetricType(
            CommonMetricData(
                category = "bookmarks_management",
                name = "open_in_new_tab",
                sendInPings = listOf(
                    "events",
                ),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * An event recorded when a user opens multiple bookmarks in new tabs.
     */
    @get:JvmName("openInNewTabs")
    val openInNewTabs: EventMetricType<NoExtras> by lazy {
        // Plural counterpart of openInNewTab, kept as its own metric, with no extra that records
        // how many bookmarks were opened.
        EventMetricType(
            CommonMetricData(
                category = "bookmarks_management",
                name = "open_in_new_tabs",
                sendInPings = listOf(
                    "events",
                ),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * An event recorded when a user opens a bookmark in a private tab.
     */
    @get:JvmName("openInPrivateTab")
    val openInPrivateTab: EventMetricType<NoExtras> by lazy {
        // Pairs with openInNewTab as the private-tab form of a single-bookmark open.
        EventMetricType(
            CommonMetricData(
                category = "bookmarks_management",
                name = "open_in_private_tab",
                sendInPings = listOf(
                    "events",
                ),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * An event recorded when a user opens multiple bookmarks in private tabs.
     */
    @get:JvmName("openInPrivateTabs")
    val openInPrivateTabs: EventMetricType<NoExtras> by lazy {
        // Plural private-tab form; like the other open events, it takes NoExtras.
        EventMetricType(
            CommonMetricData(
                category = "bookmarks_management",
                name = "open_in_private_tabs",
                sendInPings = listOf(
                    "events",
                ),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * An event recorded when a user deletes a bookmark.
     */
    @get:JvmName("removed")
    val removed: EventMetricType<NoExtras> by lazy {
        // Single-bookmark deletion; multiRemoved and folderRemove cover the other deletion cases
        // as separate metrics.
        EventMetricType(
            CommonMetricData(
                category = "bookmarks_management",
                name = "removed",
                sendInPings = listOf(
                    "events",
                ),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * An event recorded when the search icon is tapped.
     */
    @get:JvmName("searchIconTapped")
    val searchIconTapped: EventMetricType<NoExtras> by lazy {
        // Tapping the search icon and tapping a search result are separate events, so reaching
        // search and choosing a result are counted independently.
        EventMetricType(
            CommonMetricData(
                category = "bookmarks_management",
                name = "search_icon_tapped",
                sendInPings = listOf(
                    "events",
                ),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * An event recorded when a user taps a bookmark in the search screen.
     */
    @get:JvmName("searchResultTapped")
    val searchResultTapped: EventMetricType<NoExtras> by lazy {
        // Carries no extras, so the tapped bookmark and its position in the results are not part
        // of the event.
        EventMetricType(
            CommonMetricData(
                category = "bookmarks_management",
                name = "search_result_tapped",
                sendInPings = listOf(
                    "events",
                ),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * The user shared bookmarks.
     */
    @get:JvmName("shared")
    val shared: EventMetricType<NoExtras> by lazy {
        // A single extra-free event that does not say how many bookmarks were shared.
        EventMetricType(
            CommonMetricData(
                category = "bookmarks_management",
                name = "shared",
                sendInPings = listOf(
                    "events",
                ),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * An event recorded when the user chooses to sort bookmarks by A-Z order.
     */
    @get:JvmName("sortByAToZ")
    val sortByAToZ: EventMetricType<NoExtras> by lazy {
        // One of five sort-choice events, each a separate metric rather than a single event with a
        // sort-order extra, so each choice has its own name in the ping.
        EventMetricType(
            CommonMetricData(
                category = "bookmarks_management",
                name = "sort_by_a_to_z",
                sendInPings = listOf(
                    "events",
                ),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * An event recorded when the user chooses to reset sort order to custom order.
     */
    @get:JvmName("sortByCustom")
    val sortByCustom: EventMetricType<NoExtras> by lazy {
        // Custom order is recorded under "sort_by_custom" and follows the same "sort_by_" prefix
        // as the other sort choices.
        EventMetricType(
            CommonMetricData(
                category = "bookmarks_management",
                name = "sort_by_custom",
                sendInPings = listOf(
                    "events",
                ),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * An event recorded when the user chooses to sort bookmarks by newest first.
     */
    @get:JvmName("sortByNewest")
    val sortByNewest: EventMetricType<NoExtras> by lazy {
        // Newest-first choice; paired with sortByOldest, declared below, as the two date-based
        // orders.
        EventMetricType(
            CommonMetricData(
                category = "bookmarks_management",
                name = "sort_by_newest",
                sendInPings = listOf(
                    "events",
                ),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * An event recorded when the user chooses to sort bookmarks by oldest first.
     */
    @get:JvmName("sortByOldest")
    val sortByOldest: EventMetricType<NoExtras> by lazy {
        // Oldest-first choice, built in the same way as sortByNewest with only the metric name
        // changed.
        EventMetricType(
            CommonMetricData(
                category = "bookmarks_management",
                name = "sort_by_oldest",
                sendInPings = listOf(
                    "events",
                ),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * An event recorded when the user chooses to sort bookmarks by Z-A order.
     */
    @get:JvmName("sortByZToA")
    val sortByZToA: EventMetricType<NoExtras> by lazy {
        // Z-A choice, the reverse of sortByAToZ; the "z_to_a" spelling in the name mirrors
        // "a_to_z".
        EventMetricType(
            CommonMetricData(
                category = "bookmarks_management",
                name = "sort_by_z_to_a",
                sendInPings = listOf(
                    "events",
                ),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }

    /**
     * An event recorded when a user taps the sort menu.
     */
    @get:JvmName("sortMenuClicked")
    val sortMenuClicked: EventMetricType<NoExtras> by lazy {
        // Records opening of the sort menu separately from the choice made, so a menu opened
        // without any choice shows up only in this event.
        EventMetricType(
            CommonMetricData(
                category = "bookmarks_management",
                name = "sort_menu_clicked",
                sendInPings = listOf(
                    "events",
                ),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()
        )
    }
}
