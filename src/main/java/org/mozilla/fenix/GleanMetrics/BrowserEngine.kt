/*
 * Declares full page capture metrics for the metrics ping: a counter of attempts and a counter
 * split by outcome label. Both use PING lifetime, so their counts reset after each metrics ping is
 * sent.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.LabeledMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.CounterMetricType
import mozilla.telemetry.glean.private.LabeledMetricType

internal object BrowserEngine {

    /**
     * The number of times a full page capture was requested
     */
    @get:JvmName("fullPageCaptureAttempted")
    val fullPageCaptureAttempted: CounterMetricType by lazy {
        CounterMetricType(
            CommonMetricData(
                category = "browser_engine",
                name = "full_page_capture_attempted",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    /**
     * Built eagerly when the object initializes, this is used only as the per-label template for
     * fullPageCaptureResult. Its category and name match that labeled metric, so each label's
     * counter is stored under the same metric.
     */
    private val fullPageCaptureResultLabel = run {
        CounterMetricType(
            CommonMetricData(
                category = "browser_engine",
                name = "full_page_capture_result",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    /**
     * The result of a full page capture attempt
     */
    val fullPageCaptureResult: LabeledMetricType<CounterMetricType> by lazy {
        // Labels are fixed to failed and succeeded. A call such as get("timeout") with any other
        // label records to Glean's __other__ label instead.
        LabeledMetricType(
            LabeledMetricData.Common(
                CommonMetricData(
                    category = "browser_engine",
                    name = "full_page_capture_result",
                    sendInPings = listOf("metrics"),
                    lifetime = Lifetime.PING,
                    disabled = false
                )
            ),
            fullPageCaptureResultLabel,
            setOf("failed", "succeeded")
        )
    }
}
