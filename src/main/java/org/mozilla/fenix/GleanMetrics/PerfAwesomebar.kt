/*
 * Declares six timing-distribution metrics in category perf.awesomebar, each timing one source of
 * suggestions. Every metric is built lazily on first access, goes into the "metrics" ping with
 * ping lifetime, and records durations in milliseconds. No metric reads another, so they can be
 * used in any order. Callers record samples through the returned metric objects.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.TimeUnit
import mozilla.telemetry.glean.private.TimingDistributionMetricType

object PerfAwesomebar {
    /**
     * JvmName makes the Java getter bookmarkSuggestions() rather than getBookmarkSuggestions().
     * Each metric below repeats this pattern, so Java callers use the bare property names.
     */
    @get:JvmName("bookmarkSuggestions")
    val bookmarkSuggestions: TimingDistributionMetricType by lazy {
        // Kotlin's default lazy is synchronized, so threads that read the property for the first
        // time at the same moment still share one instance, built once.
        TimingDistributionMetricType(
            common = CommonMetricData(
                category = "perf.awesomebar",
                name = "bookmark_suggestions",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            timeUnit = TimeUnit.MILLISECOND
        )
    }
    @get:JvmName("clipboardSuggestions")
    val clipboardSuggestions: TimingDistributionMetricType by lazy {
        // This has the same shape as bookmarkSuggestions and only the metric name differs. That
        // name together with the category identifies the data in the ping.
        TimingDistributionMetricType(
            common = CommonMetricData(
                category = "perf.awesomebar",
                name = "clipboard_suggestions",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            timeUnit = TimeUnit.MILLISECOND
        )
    }
    @get:JvmName("historySuggestions")
    val historySuggestions: TimingDistributionMetricType by lazy {
        TimingDistributionMetricType(
            common = CommonMetricData(
                category = "perf.awesomebar",
                name = "history_suggestions",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            timeUnit = TimeUnit.MILLISECOND
        )
    }
    @get:JvmName("searchEngineSuggestions")
    val searchEngineSuggestions: TimingDistributionMetricType by lazy {
        // Lifetime.PING means samples collect until the metrics ping is sent and are then cleared.
        // Each ping therefore covers only the timings since the previous one.
        TimingDistributionMetricType(
            common = CommonMetricData(
                category = "perf.awesomebar",
                name = "search_engine_suggestions",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            timeUnit = TimeUnit.MILLISECOND
        )
    }
    @get:JvmName("sessionSuggestions")
    val sessionSuggestions: TimingDistributionMetricType by lazy {
        TimingDistributionMetricType(
            common = CommonMetricData(
                category = "perf.awesomebar",
                name = "session_suggestions",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            timeUnit = TimeUnit.MILLISECOND
        )
    }
    @get:JvmName("syncedTabsSuggestions")
    val syncedTabsSuggestions: TimingDistributionMetricType by lazy {
        // The name string is snake_case while the Kotlin property is camelCase. Only the string
        // appears in submitted data, so renaming the property alone leaves the reported metric
        // unchanged.
        TimingDistributionMetricType(
            common = CommonMetricData(
                category = "perf.awesomebar",
                name = "synced_tabs_suggestions",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            timeUnit = TimeUnit.MILLISECOND
        )
    }
}
