/*
 * Declares one Glean event metric in category "synced_tabs", sent in the "events" ping with ping
 * lifetime and created lazily on first access.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

object SyncedTabs {

    /**
     * It takes no extras, so the allowed extra key list is empty.
     */
    @get:JvmName("syncedTabsSuggestionClicked")
    val syncedTabsSuggestionClicked: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
          CommonMetricData(
            "synced_tabs",
            "synced_tabs_suggestion_clicked",
            listOf("events"),
            Lifetime.PING,
            false,
            null,
            true
          ),
          listOf<String>()
        )
    }
}
