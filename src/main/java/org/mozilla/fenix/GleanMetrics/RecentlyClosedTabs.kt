/*
 * Declares the telemetry event metrics for the recently closed tabs page, using the Glean library.
 * Each property builds its EventMetricType only on first access, through a lazy delegate, and
 * returns that same instance afterwards. All of them share the category "recently_closed_tabs",
 * are sent only in the "events" ping with ping lifetime, and carry no extra keys. Callers record
 * user actions through the returned objects, and the metric name string tells each event apart.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

object RecentlyClosedTabs {

    /**
     * Description: User selects ‘Delete activities’
     */
    @get:JvmName("deleteTab")
    val deleteTab: EventMetricType<NoExtras> by lazy {
        // Category and name together form the metric's full identifier, here
        // recently_closed_tabs.delete_tab. Lifetime.PING means recorded events are held only until
        // the "events" ping is sent. The trailing empty list gives the allowed extra keys, and it
        // stays empty to match the NoExtras type argument.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "recently_closed_tabs",
                name = "delete_tab",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true,
            ),
            listOf(),
            )
    }

    /**
     * Description: A user navigates to the recently closed tabs page
     */
    @get:JvmName("opened")
    val opened: EventMetricType<NoExtras> by lazy {
        // Records that the page was opened, under recently_closed_tabs.opened. It pairs with the
        // closed metric further down, which is recorded when the page is closed.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "recently_closed_tabs",
                name = "opened",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true,
            ),
            listOf(),
            )
    }

    /**
     * Description: A user opens a recently closed tab
     */
    @get:JvmName("openTab")
    val openTab: EventMetricType<NoExtras> by lazy {
        // Counts tabs reopened from the list. It is separate from the two menu_open_in_* metrics,
        // which record the overflow menu choices.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "recently_closed_tabs",
                name = "open_tab",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true,
            ),
            listOf(),
            )
    }

    /**
     * Description: A user enters multiselect mode
     */
    @get:JvmName("enterMultiselect")
    val enterMultiselect: EventMetricType<NoExtras> by lazy {
        // Marks the start of multiselect mode, and exit_multiselect below marks its end. Both have
        // no extras, so the event itself does not say how many tabs were selected.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "recently_closed_tabs",
                name = "enter_multiselect",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true,
            ),
            listOf(),
            )
    }

    /**
     * Description: A user exits multiselect mode
     */
    @get:JvmName("exitMultiselect")
    val exitMultiselect: EventMetricType<NoExtras> by lazy {
        // Recorded as recently_closed_tabs.exit_multiselect.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "recently_closed_tabs",
                name = "exit_multiselect",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true,
            ),
            listOf(),
            )
    }

    /**
     * Description: User selects ‘Open in a normal tab’
     */
    @get:JvmName("menuOpenInNormalTab")
    val menuOpenInNormalTab: EventMetricType<NoExtras> by lazy {
        // The normal-tab and private-tab choices are separate metrics rather than one metric with
        // an extra, so the tab type is told apart only by the metric name.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "recently_closed_tabs",
                name = "menu_open_in_normal_tab",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true,
            ),
            listOf(),
            )
    }

    /**
     * Description: User selects ‘Open in a private tab’
     */
    @get:JvmName("menuOpenInPrivateTab")
    val menuOpenInPrivateTab: EventMetricType<NoExtras> by lazy {
        // Recorded as recently_closed_tabs.menu_open_in_private_tab, under the same "events" ping
        // as the normal-tab choice.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "recently_closed_tabs",
                name = "menu_open_in_private_tab",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true,
            ),
            listOf(),
            )
    }

    /**
     * Description: User clicks the ‘Show full history’ button, located at the bottom of the
     * recently closed section.
     */
    @get:JvmName("showFullHistory")
    val showFullHistory: EventMetricType<NoExtras> by lazy {
        // Recorded as recently_closed_tabs.show_full_history.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "recently_closed_tabs",
                name = "show_full_history",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true,
            ),
            listOf(),
            )
    }

    /**
     * Description: User selects ‘Close’, this closes the page.
     */
    @get:JvmName("closed")
    val closed: EventMetricType<NoExtras> by lazy {
        // Recorded as recently_closed_tabs.closed.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "recently_closed_tabs",
                name = "closed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true,
            ),
            listOf(),
            )
    }

    /**
     * Description: User selects ‘Share’. This opens up the system share dialog.
     */
    @get:JvmName("menuShare")
    val menuShare: EventMetricType<NoExtras> by lazy {
        // Recorded as recently_closed_tabs.menu_share.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "recently_closed_tabs",
                name = "menu_share",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true,
            ),
            listOf(),
            )
    }

    /**
     * Description: User selects ‘Delete’, either directly from the page or from a recently
     * closed tab’s overflow menu.
     */
    @get:JvmName("menuDelete")
    val menuDelete: EventMetricType<NoExtras> by lazy {
        // One metric covers both entry points named in the description, so an event does not show
        // whether the delete came from the page or from a tab's overflow menu.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "recently_closed_tabs",
                name = "menu_delete",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true,
            ),
            listOf(),
            )
    }
}
