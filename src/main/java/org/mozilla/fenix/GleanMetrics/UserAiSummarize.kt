/*
 * Declares three boolean Glean metrics that report the summarization feature's state in the
 * "metrics" ping, each created lazily on first read. All use application lifetime, so a value
 * lasts only for the current process and has to be set again after a restart before it is
 * reported.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.BooleanMetricType

/**
 * Holds all metrics definitions related to the AI summarization feature.
 */
object UserAiSummarize {
    /**
     * Whether the summarization gesture is enabled.
     */
    @get:JvmName("gestureEnabled")
    val gestureEnabled: BooleanMetricType by lazy {
        // Shares the user_ai_summarize category with the two flags below, so only its name tells
        // it apart in the reported data.
        BooleanMetricType(
            CommonMetricData(
                category = "user_ai_summarize",
                name = "gesture_enabled",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                dynamicLabel = null,
                false,
            ),
        )
    }

    /**
     * Whether summarization is consented.
     */
    @get:JvmName("summarizationConsented")
    val summarizationConsented: BooleanMetricType by lazy {
        // Kept as a separate flag from the enabled state, so consent and enablement can be
        // reported with different values.
        BooleanMetricType(
            CommonMetricData(
                category = "user_ai_summarize",
                name = "summarization_consented",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                dynamicLabel = null,
                false,
            ),
        )
    }

    /**
     * Whether summarization is enabled.
     */
    @get:JvmName("summarizationEnabled")
    val summarizationEnabled: BooleanMetricType by lazy {
        // Paired with the consent flag above and reported independently of it, under the same
        // application lifetime.
        BooleanMetricType(
            CommonMetricData(
                category = "user_ai_summarize",
                name = "summarization_enabled",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                dynamicLabel = null,
                false,
            ),
        )
    }
}
