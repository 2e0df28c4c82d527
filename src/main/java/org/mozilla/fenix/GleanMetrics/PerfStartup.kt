/*
 * Declares startup performance metrics in category perf.startup: four timing distributions in
 * milliseconds and one labeled counter. The timings are built lazily on first access. The labeled
 * counter uses one CounterMetricType, built eagerly when the object initializes, as the template
 * for all its labels. Every metric here goes into the "metrics" ping with ping lifetime, so values
 * reset after each send.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.LabeledMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.TimeUnit
import mozilla.telemetry.glean.private.CounterMetricType
import mozilla.telemetry.glean.private.LabeledMetricType
import mozilla.telemetry.glean.private.TimingDistributionMetricType

object PerfStartup {
    @get:JvmName("applicationOnCreate")
    val applicationOnCreate: TimingDistributionMetricType by lazy {
        // This uses the same lazy, millisecond, ping-lifetime setup as the other timings in this
        // object; only the name differs per metric.
        TimingDistributionMetricType(
            common = CommonMetricData(
                category = "perf.startup",
                name = "application_on_create",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            timeUnit = TimeUnit.MILLISECOND
        )
    }
    @get:JvmName("coldMainAppToFirstFrame")
    val coldMainAppToFirstFrame: TimingDistributionMetricType by lazy {
        TimingDistributionMetricType(
            common = CommonMetricData(
                category = "perf.startup",
                name = "cold_main_app_to_first_frame",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            timeUnit = TimeUnit.MILLISECOND
        )
    }
    /**
     * Only the string name reaches submitted data. Renaming the property alone leaves the reported
     * metric name as cold_unknwn_app_to_first_frame.
     */
    @get:JvmName("coldUnknwnAppToFirstFrame")
    val coldUnknwnAppToFirstFrame: TimingDistributionMetricType by lazy {
        TimingDistributionMetricType(
            common = CommonMetricData(
                category = "perf.startup",
                name = "cold_unknwn_app_to_first_frame",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            timeUnit = TimeUnit.MILLISECOND
        )
    }
    @get:JvmName("coldViewAppToFirstFrame")
    val coldViewAppToFirstFrame: TimingDistributionMetricType by lazy {
        TimingDistributionMetricType(
            common = CommonMetricData(
                category = "perf.startup",
                name = "cold_view_app_to_first_frame",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            timeUnit = TimeUnit.MILLISECOND
        )
    }
    // Sub-metric shared by every label of startupType
    private val startupTypeLabel = CounterMetricType(
        CommonMetricData(
            category = "perf.startup",
            name = "startup_type",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false
        )
    )
    /**
     * There is no JvmName here, so Java callers use getStartupType(). Each label pairs one of
     * cold, hot, unknown or warm with one of main, unknown or view, giving 4 × 3 = 12 allowed
     * labels.
     */
    val startupType: LabeledMetricType<CounterMetricType> by lazy {
        // Glean files values recorded under a label outside this set under its __other__ label
        // rather than as a new label. Adding a startup type therefore means extending the set. The
        // common data repeats the template's category and name, so both describe the same metric.
        LabeledMetricType(
            LabeledMetricData.Common(
                CommonMetricData(
                    category = "perf.startup",
                    name = "startup_type",
                    sendInPings = listOf("metrics"),
                    lifetime = Lifetime.PING,
                    disabled = false
                )
            ),
            startupTypeLabel,
            setOf(
                "cold_main",
                "cold_unknown",
                "cold_view",
                "hot_main",
                "hot_unknown",
                "hot_view",
                "unknown_main",
                "unknown_unknown",
                "unknown_view",
                "warm_main",
                "warm_unknown",
                "warm_view"
            )
        )
    }
}
