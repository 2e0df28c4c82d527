package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * Error-page events in the "error_page" category. All of them go in the "events" ping with ping
 * lifetime.
 */
object ErrorPage {
    /**
     * Definition of an object containing all extras associated with event [visitedError].
     */
    data class VisitedErrorExtra(
        /**
         * The `errorType` after visiting an error page.
         */
        val errorType: String? = null
    ) : EventExtras {
        /**
         * Maps this instance into a map of extra key/value pairs
         * @return a map of extras keyed by their extra key names
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            // When errorType is null this key is skipped, so the event is recorded with no extras.
            errorType?.let {
                map["error_type"] = it
            }

            return map
        }
    }

    /**
     * When the 'Archive Search' web option is selected.
     */
    @get:JvmName("archiveSearchWebSelected")
    val archiveSearchWebSelected by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { 
        // NoExtras paired with an empty key list means this event carries no extra data. The same
        // holds for the other NoExtras events below.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "error_page",
                name = "archive_search_web_selected",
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
     * When an error page is visited.
     */
    @get:JvmName("visitedError")
    val visitedError by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { 
        // "error_type" must stay identical to the key written by VisitedErrorExtra.toExtraRecord.
        EventMetricType<VisitedErrorExtra>(
            CommonMetricData(
                category = "error_page",
                name = "visited_error",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("error_type" )
        ) 
    }
    /**
     * Archived version of error page opened.
     */
    @get:JvmName("archivedVersionOpened")
    val archivedVersionOpened by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { 
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "error_page",
                name = "archived_version_opened",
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
     * When an |archive button| is clicked.
     */
    @get:JvmName("archiveButtonClicked")
    val archiveButtonClicked by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { 
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "error_page",
                name = "archive_button_clicked",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf()
        ) 
    }
}
