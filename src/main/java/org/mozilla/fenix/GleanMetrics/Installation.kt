/*
 * Declares two lazily built Glean metrics that are sent only in the "installation" ping. Both use
 * ping lifetime, so their stored values are cleared once that ping is sent.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.TimeUnit
import mozilla.telemetry.glean.private.DatetimeMetricType
import mozilla.telemetry.glean.private.QuantityMetricType

object Installation {
    /**
     *  Counts application installations over the lifetime of the profile.
     */
    @get:JvmName("installCounter")
    val installCounter: QuantityMetricType by lazy {
        // A quantity metric stores one non-negative integer that callers set directly rather than
        // increment, so the last value set before the ping is the one sent.
        QuantityMetricType(
            CommonMetricData(
                category = "installation",
                name = "install_counter",
                sendInPings = listOf("installation"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false
            )
        )
    }
    /**
     *  Latest local date on which an application process was first launched.
     */
    @get:JvmName("lastSeenDate")
    val lastSeenDate: DatetimeMetricType by lazy {
        // TimeUnit.DAY truncates each recorded datetime to its day, so the time of day is not
        // kept.
        DatetimeMetricType(
            CommonMetricData(
                category = "installation",
                name = "last_seen_date",
                sendInPings = listOf("installation"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false
            ),
            TimeUnit.DAY
        )
    }
}
