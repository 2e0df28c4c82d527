/*
 * Declares the metrics of the "usage" category as Glean metric objects, one per property, each
 * built lazily the first time it is read. All of them are reported in the "usage-reporting" ping,
 * and the profile identifier is also sent in "usage-deletion-request". Other code records values
 * through these objects, and Glean stores each value under its category and name until the named
 * ping is submitted. The lifetime of each metric decides how long a stored value survives: until
 * the app restarts, until the ping is sent, or across restarts.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.TimeUnit
import mozilla.telemetry.glean.private.DatetimeMetricType
import mozilla.telemetry.glean.private.StringMetricType
import mozilla.telemetry.glean.private.TimespanMetricType
import mozilla.telemetry.glean.private.UuidMetricType

/**
 * Holds the metric definitions of the "usage" category.
 */
object Usage {
    /**
     * The app's channel.
     */
    @get:JvmName("appChannel")
    val appChannel: StringMetricType by lazy {
        // Built on first access through lazy, so reading one property constructs only that metric,
        // and the default synchronized lazy hands concurrent first readers the same instance.
        // APPLICATION lifetime keeps the value only for the running process, so it has to be set
        // again on each launch.
        StringMetricType(
            CommonMetricData(
                category = "usage",
                name = "app_channel",
                sendInPings = listOf("usage-reporting"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                dynamicLabel = null,
                false,
            ),
        )
    }

    /**
     * The app's human readable version.
     */
    @get:JvmName("appDisplayVersion")
    val appDisplayVersion: StringMetricType by lazy {
        // Same shape as the channel metric. Category and name together form the key under which
        // this value is reported, so two metrics must not share both.
        StringMetricType(
            CommonMetricData(
                category = "usage",
                name = "app_display_version",
                sendInPings = listOf("usage-reporting"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                dynamicLabel = null,
                false,
            ),
        )
    }

    /**
     * The app's build identifier.
     */
    @get:JvmName("appBuild")
    val appBuild: StringMetricType by lazy {
        // Also APPLICATION lifetime, so a build value from an earlier process is not reported
        // after a restart until it is set again.
        StringMetricType(
            CommonMetricData(
                category = "usage",
                name = "app_build",
                sendInPings = listOf("usage-reporting"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                dynamicLabel = null,
                false,
            ),
        )
    }

    /**
     * The operating system name.
     */
    @get:JvmName("os")
    val os: StringMetricType by lazy {
        // Only the name separates this from the other string metrics bound to the same ping.
        StringMetricType(
            CommonMetricData(
                category = "usage",
                name = "os",
                sendInPings = listOf("usage-reporting"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                dynamicLabel = null,
                false,
            ),
        )
    }

    /**
     * The operating system version.
     */
    @get:JvmName("osVersion")
    val osVersion: StringMetricType by lazy {
        // Kept apart from the OS name so each can be reported and queried on its own.
        StringMetricType(
            CommonMetricData(
                category = "usage",
                name = "os_version",
                sendInPings = listOf("usage-reporting"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                dynamicLabel = null,
                false,
            ),
        )
    }

    /**
     * The duration of the app session, in seconds.
     */
    @get:JvmName("duration")
    val duration: TimespanMetricType by lazy {
        // TimeUnit.SECOND sets the reported resolution, so a measured span of 90500 ms is reported
        // as 90. PING lifetime clears the value once the usage-reporting ping is sent, so each
        // ping carries only the span recorded since the previous one.
        TimespanMetricType(
            CommonMetricData(
                category = "usage",
                name = "duration",
                sendInPings = listOf("usage-reporting"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                false,
            ),
            TimeUnit.SECOND,
        )
    }

    /**
     * The reason the usage ping is sent.
     */
    @get:JvmName("reason")
    val reason: StringMetricType by lazy {
        // PING lifetime means a reason set for one submission does not carry over into the next
        // ping.
        StringMetricType(
            CommonMetricData(
                category = "usage",
                name = "reason",
                sendInPings = listOf("usage-reporting"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                false,
            ),
        )
    }

    /**
     * An opaque identifier connecting multiple usage pings, kept for the
     * user's lifetime and also sent with the usage deletion request.
     */
    @get:JvmName("profileId")
    val profileId: UuidMetricType by lazy {
        // Listed in both pings so the deletion request can carry the same identifier as the
        // reporting pings it refers to. USER lifetime keeps it across app restarts, unlike the
        // application-scoped values above.
        UuidMetricType(
            CommonMetricData(
                category = "usage",
                name = "profile_id",
                sendInPings = listOf("usage-deletion-request", "usage-reporting"),
                lifetime = Lifetime.USER,
                disabled = false,
                dynamicLabel = null,
                false,
            ),
        )
    }

    /**
     * The date of the first run, at day precision.
     */
    @get:JvmName("firstRunDate")
    val firstRunDate: DatetimeMetricType by lazy {
        // TimeUnit.DAY drops the time of day from the recorded value. USER lifetime lets the
        // first-run date persist across restarts instead of being cleared with each process.
        DatetimeMetricType(
            CommonMetricData(
                category = "usage",
                name = "first_run_date",
                sendInPings = listOf("usage-reporting"),
                lifetime = Lifetime.USER,
                disabled = false,
                dynamicLabel = null,
                false,
            ),
            TimeUnit.DAY,
        )
    }
}
