/*
 * Defines three Glean metrics in the first_session category, each built lazily so its metric
 * object is created only on first read. The getters keep plain JVM names, so Java callers write
 * distributionId() rather than getDistributionId().
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.TimeUnit
import mozilla.telemetry.glean.private.DatetimeMetricType
import mozilla.telemetry.glean.private.StringMetricType

object FirstSession {
    /**
     * Goes only into the first-session ping and has application lifetime, so it is held until the
     * app restarts.
     */
    @get:JvmName("distributionId")
    val distributionId: StringMetricType by lazy {
        StringMetricType(
            CommonMetricData(
                "first_session",
                "distribution_id",
                listOf("first-session"),
                Lifetime.APPLICATION,
                false,
                null,
                false
            )
        )
    }

    /**
     * Goes into the baseline, first-session and metrics pings, so one stored value is reported by
     * all three.
     */
    @get:JvmName("installSource")
    val installSource: StringMetricType by lazy {
        StringMetricType(
            CommonMetricData(
                "first_session",
                "install_source",
                listOf("baseline", "first-session", "metrics"),
                Lifetime.APPLICATION,
                false,
                null,
                false
            )
        )
    }

    /**
     * Has ping lifetime, so it is cleared once its ping is sent, and it is recorded at millisecond
     * precision.
     */
    @get:JvmName("timestamp")
    val timestamp: DatetimeMetricType by lazy {
        DatetimeMetricType(
            CommonMetricData(
                "first_session",
                "timestamp",
                listOf("first-session"),
                Lifetime.PING,
                false,
                null,
                false
            ),
            TimeUnit.MILLISECOND
        )
    }
}
