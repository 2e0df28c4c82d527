/*
 * Holds one lazily created Glean event, sent in the "events" ping, to be recorded when a group of
 * recent searches is deleted.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

@Suppress("SpellCheckingInspection")
object RecentSearches {
    /**
     * Records an instance of the user deleting a group of recent searches.
     *
     * Generated from `recent_searches.group_deleted`.
     */
    @get:JvmName("groupDeleted")
    val groupDeleted: EventMetricType<NoExtras> by lazy {
        // Identified as recent_searches.group_deleted; the empty key list means each recorded
        // event carries no extra values.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "recent_searches",
                name = "group_deleted",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf()        )
    }
}
