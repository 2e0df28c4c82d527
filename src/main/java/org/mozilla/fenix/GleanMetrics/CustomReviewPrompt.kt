/*
 * Declares the Glean telemetry metrics for the custom review prompt: one labeled counter, sent in
 * the metrics ping, that tallies Nimbus event recording attempts by outcome, and seven event
 * metrics, sent in the events ping, for the prompt being shown or dismissed, its feedback buttons
 * and the result of a Nimbus recording. Each public metric is a lazy property, so its Glean metric
 * object is built on first access and then shared by every caller. Only nimbusEventRecorded
 * carries an extra, which NimbusEventRecordedExtra turns into a string map whose keys must match
 * the names the metric declares. All of them use Lifetime.PING, so recorded data is cleared once
 * the ping it belongs to is sent.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.LabeledMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.CounterMetricType
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.LabeledMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * Review prompt interactions.
 */
object CustomReviewPrompt {

    /**
     * Counter built eagerly with the object and not read on its own; it serves as the per-label
     * submetric for recordNimbusEventAttempts, so its category, name, pings and lifetime match
     * that labeled metric.
     */
    private val recordNimbusEventAttemptsLabel = CounterMetricType(
        CommonMetricData(
            category = "custom_review_prompt",
            name = "record_nimbus_event_attempts",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            false
        )
    )

    /**
     * Attempts to record a Nimbus event, labeled by result.
     */
    val recordNimbusEventAttempts by lazy {
        // Each label keeps its own count: adding 1 under "success" twice and under "error" once
        // yields success 2 and error 1 in the next metrics ping. Labels should stay within the
        // three listed, since Glean does not store an unlisted label of a static set under its own
        // name.
        LabeledMetricType(
            LabeledMetricData.Common(
                CommonMetricData(
                    category = "custom_review_prompt",
                    name = "record_nimbus_event_attempts",
                    sendInPings = listOf("metrics"),
                    lifetime = Lifetime.PING,
                    disabled = false
                )
            ),
            recordNimbusEventAttemptsLabel,
            setOf("cancelled", "error", "success")
        )
    }

    /**
     * User clicked the negative option in the review prompt dialog.
     */
    @get:JvmName("negativeFeedbackClicked")
    val negativeFeedbackClicked by lazy {
        // NoExtras and the empty allowed-key list mean this event, like the other prompt events
        // below, records only that the action happened and when.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "custom_review_prompt",
                name = "negative_feedback_clicked",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf()
        )
    }

    /**
     * User clicked "Leave feedback" in the review prompt dialog.
     */
    @get:JvmName("leaveFeedbackClicked")
    val leaveFeedbackClicked by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "custom_review_prompt",
                name = "leave_feedback_clicked",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf()
        )
    }

    /**
     * User clicked the positive option in the review prompt dialog.
     */
    @get:JvmName("positiveFeedbackClicked")
    val positiveFeedbackClicked by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "custom_review_prompt",
                name = "positive_feedback_clicked",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf()
        )
    }

    /**
     * User clicked "Rate on Play Store" in the review prompt dialog.
     */
    @get:JvmName("rateOnPlayStoreClicked")
    val rateOnPlayStoreClicked by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "custom_review_prompt",
                name = "rate_on_play_store_clicked",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf()
        )
    }

    /**
     * The review prompt dialog was displayed.
     */
    @get:JvmName("promptDisplayed")
    val promptDisplayed by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "custom_review_prompt",
                name = "prompt_displayed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf()
        )
    }

    /**
     * User dismissed the review prompt dialog.
     */
    @get:JvmName("promptDismissed")
    val promptDismissed by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "custom_review_prompt",
                name = "prompt_dismissed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf()
        )
    }

    /**
     * A Nimbus event recording was made.
     */
    data class NimbusEventRecordedExtra(
        /**
         * Outcome of the recording.
         */
        val result: String? = null
    ) : EventExtras {
        /**
         * Builds the extras map sent with nimbusEventRecorded; a null field is left out rather
         * than sent, so NimbusEventRecordedExtra() gives an empty map and
         * NimbusEventRecordedExtra(result = "error") gives {result=error}.
         */
        override fun toExtraRecord() = mutableMapOf<String, String>().apply {
            result?.let { set("result", it) }
        }
    }

    /**
     * Event carrying the outcome of a Nimbus event recording in its result extra; the JvmName lets
     * Java callers use nimbusEventRecorded() rather than getNimbusEventRecorded().
     */
    @get:JvmName("nimbusEventRecorded")
    val nimbusEventRecorded by lazy {
        // The allowed extra key "result" must match the key written by
        // NimbusEventRecordedExtra.toExtraRecord.
        EventMetricType<NimbusEventRecordedExtra>(
            CommonMetricData(
                category = "custom_review_prompt",
                name = "nimbus_event_recorded",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("result")
        )
    }
}
