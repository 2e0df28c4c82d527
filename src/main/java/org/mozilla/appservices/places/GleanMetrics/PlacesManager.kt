/*
 * Declares the two Glean counters for places query errors, one for reads and one for writes, both
 * in the places_manager category and sent in the metrics ping.
 */
package org.mozilla.appservices.places.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.CounterMetricType

/**
 * The counters the places query error metrics count under each label; the labeled metrics are
 * built where they are used.
 */
object PlacesManager {
    /**
     * Lifetime.PING clears the count once the metrics ping is sent, and the final false keeps the
     * metric enabled.
     */
    val readQueryErrorCountLabel = CounterMetricType(
        CommonMetricData("places_manager", "read_query_error_count", listOf("metrics"), Lifetime.PING, false),
    )

    val writeQueryErrorCountLabel = CounterMetricType(
        CommonMetricData("places_manager", "write_query_error_count", listOf("metrics"), Lifetime.PING, false),
    )
}
