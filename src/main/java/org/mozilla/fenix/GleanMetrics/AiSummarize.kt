package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.TimeUnit
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.TimingDistributionMetricType

/**
 * AI summarize Glean schema metrics.
 */
public object AiSummarize {
    /**
     * Records the response to the consent prompt.
     *
     * Generated extras are:
     * * agreed: (nullable) Whether the user agreed
     * * sessionId: (nullable) Unique id for a single AI summarize session
     */
    @get:JvmName("consentDisplayed")
    public val consentDisplayed: EventMetricType<ConsentDisplayedExtra> by lazy {
        // Built on first access through Kotlin's lazy, which is synchronized by default. Every
        // later read of consentDisplayed returns that same instance. With Lifetime.PING, recorded
        // values last only until the "events" ping they belong to is sent.
        EventMetricType(
            CommonMetricData(
                category = "ai_summarize",
                name = "consent_displayed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true,
            ),
            listOf("agreed", "session_id"))
    }

    /**
     * Records user closing AI summarize.
     *
     * Generated extras are:
     * * engineAvailable: (nullable) Whether the AI engine was available at the time
     * * model: (nullable) Model identifier used for the session
     * * sessionId: (nullable) Unique id for a single AI summarize session
     */
    @get:JvmName("closed")
    public val closed: EventMetricType<ClosedExtra> by lazy {
        // The three keys must match the ones ClosedExtra.toExtraRecord writes: engine_available,
        // model and session_id.
        EventMetricType(
            CommonMetricData(
                category = "ai_summarize",
                name = "closed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true,
            ),
            listOf("engine_available", "model", "session_id"))
    }

    /**
     * Records the completion of a summarize operation, including its outcome.
     *
     * Generated extras are:
     * * connectionType: (nullable) Internet connection type string
     * * contentType: (nullable) Content type processed
     * * errorCode: (nullable) Error code for failed requests
     * * errorType: (nullable) Error category
     * * language: (nullable) Language code
     * * lengthChars: (nullable) Character length of the text
     * * lengthWords: (nullable) Word count of the text
     * * model: (nullable) Model identifier used for the session
     * * sessionId: (nullable) Unique id for a single AI summarize session
     * * success: (nullable) Whether the summarize attempt succeeded
     * * summarizeDurationMs: (nullable) Summarize duration in milliseconds
     */
    @get:JvmName("completed")
    public val completed: EventMetricType<CompletedExtra> by lazy {
        // The key list names exactly the keys CompletedExtra.toExtraRecord can emit, in
        // snake_case. A new field needs its key added both here and in toExtraRecord, so the two
        // stay in step.
        EventMetricType(
            CommonMetricData(
                category = "ai_summarize",
                name = "completed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true,
            ),
            listOf("connection_type", "content_type", "error_code", "error_type", "language", "length_chars", "length_words", "model", "session_id", "success", "summarize_duration_ms"))
    }

    /**
     * Records the start of a summarize operation.
     *
     * Generated extras are:
     * * contentType: (nullable) Content type processed
     * * lengthChars: (nullable) Character length of the text
     * * lengthWords: (nullable) Word count of the text
     * * model: (nullable) Model identifier used for the session
     * * sessionId: (nullable) Unique id for a single AI summarize session
     * * trigger: (nullable) What triggered the summarization request
     */
    @get:JvmName("started")
    public val started: EventMetricType<StartedExtra> by lazy {
        // The six keys listed here match StartedExtra.toExtraRecord. Two of them, length_chars and
        // length_words, are also on completed, so the same sizes can be sent at both points.
        EventMetricType(
            CommonMetricData(
                category = "ai_summarize",
                name = "started",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true,
            ),
            listOf("content_type", "length_chars", "length_words", "model", "session_id", "trigger"))
    }

    /**
     * Records user feedback on summary responses.
     *
     * Generated extras are:
     * * model: (nullable) Model identifier used for the session
     * * rating: (nullable) User rating on the response
     * * sessionId: (nullable) Unique id for a single AI summarize session
     */
    @get:JvmName("feedback")
    public val feedback: EventMetricType<FeedbackExtra> by lazy {
        // The keys listed here match FeedbackExtra.toExtraRecord: model, rating and session_id.
        EventMetricType(
            CommonMetricData(
                category = "ai_summarize",
                name = "feedback",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true,
            ),
            listOf("model", "rating", "session_id"))
    }

    /**
     * Records the first response.
     *
     * Generated extras are:
     * * model: (nullable) Model identifier used for the session
     * * sessionId: (nullable) Unique id for a single AI summarize session
     */
    @get:JvmName("firstResponse")
    public val firstResponse: EventMetricType<FirstResponseExtra> by lazy {
        // The keys are model and session_id, the same pair used by provider_initialized.
        EventMetricType(
            CommonMetricData(
                category = "ai_summarize",
                name = "first_response",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true,
            ),
            listOf("model", "session_id"))
    }

    /**
     * Records initialization of the AI provider.
     *
     * Generated extras are:
     * * model: (nullable) Model identifier used for the session
     * * sessionId: (nullable) Unique id for a single AI summarize session
     */
    @get:JvmName("providerInitialized")
    public val providerInitialized: EventMetricType<ProviderInitializedExtra> by lazy {
        // The keys are model and session_id, matching ProviderInitializedExtra.toExtraRecord.
        EventMetricType(
            CommonMetricData(
                category = "ai_summarize",
                name = "provider_initialized",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true,
            ),
            listOf("model", "session_id"))
    }

    /**
     * Records summarize duration.
     *
     * No extras.
     */
    @get:JvmName("duration")
    public val duration: TimingDistributionMetricType by lazy {
        // This is the only metric here that goes to the "metrics" ping instead of "events", and it
        // takes no extras. Samples are in milliseconds, kept apart from the per-event
        // summarizeDurationMs extra on completed. The trailing flag is false here, while every
        // event metric in this object passes true.
        TimingDistributionMetricType(
            CommonMetricData(
                category = "ai_summarize",
                name = "duration",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                false,
            ),
            TimeUnit.MILLISECOND,
        )
    }

    /**
     * Records when the user requests a summary.
     *
     * Generated extras are:
     * * sessionId: (nullable) Unique id for a single AI summarize session
     * * trigger: (nullable) What triggered the summarization request
     */
    @get:JvmName("requested")
    public val requested: EventMetricType<RequestedExtra> by lazy {
        // session_id is the only extra shared by all eight events in this object. Passing the same
        // id to each event is what lets them be matched up as a single session.
        EventMetricType(
            CommonMetricData(
                category = "ai_summarize",
                name = "requested",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true,
            ),
            listOf("session_id", "trigger"))
    }

    /**
    * Extra keys for the `ai_summarize.consent_displayed` event.
    */
    public data class ConsentDisplayedExtra(
        /**
         * Whether the user agreed
         */
        val agreed: Boolean? = null,
        /**
         * Unique id for a single AI summarize session
         */
        val sessionId: String? = null,
    ) : EventExtras {
        /**
         * Inside apply, `this` is the map, so the qualified label sends the property reads to the
         * extras object. With both fields null, the result is an empty map and the event is still
         * recorded with no extras.
         */
        override fun toExtraRecord(): Map<String, String> = mutableMapOf<String, String>().apply {
            this@ConsentDisplayedExtra.agreed?.let { set("agreed", it.toString()) }
            this@ConsentDisplayedExtra.sessionId?.let { set("session_id", it) }
        }
    }

    /**
    * Extra keys for the `ai_summarize.closed` event.
    */
    public data class ClosedExtra(
        /**
         * Whether the AI engine was available at the time
         */
        val engineAvailable: Boolean? = null,
        /**
         * Model identifier used for the session
         */
        val model: String? = null,
        /**
         * Unique id for a single AI summarize session
         */
        val sessionId: String? = null,
    ) : EventExtras {
        /**
         * engineAvailable is written as "true" or "false". model and sessionId are strings and go
         * in as they are, without conversion.
         */
        override fun toExtraRecord(): Map<String, String> = mutableMapOf<String, String>().apply {
            this@ClosedExtra.engineAvailable?.let { set("engine_available", it.toString()) }
            this@ClosedExtra.model?.let { set("model", it) }
            this@ClosedExtra.sessionId?.let { set("session_id", it) }
        }
    }

    /**
    * Extra keys for the `ai_summarize.completed` event.
    */
    public data class CompletedExtra(
        /**
         * Internet connection type string
         */
        val connectionType: String? = null,
        /**
         * Content type processed
         */
        val contentType: String? = null,
        /**
         * Error code for failed requests
         */
        val errorCode: Int? = null,
        /**
         * Error category
         */
        val errorType: String? = null,
        /**
         * Language code
         */
        val language: String? = null,
        /**
         * Character length of the text
         */
        val lengthChars: Int? = null,
        /**
         * Word count of the text
         */
        val lengthWords: Int? = null,
        /**
         * Model identifier used for the session
         */
        val model: String? = null,
        /**
         * Unique id for a single AI summarize session
         */
        val sessionId: String? = null,
        /**
         * Whether the summarize attempt succeeded
         */
        val success: Boolean? = null,
        /**
         * Summarize duration in milliseconds
         */
        val summarizeDurationMs: Int? = null,
    ) : EventExtras {
        /**
         * Each null field is left out of the map rather than written as "null", so one event can
         * carry any subset of these eleven keys. Numbers and booleans are turned into decimal or
         * "true"/"false" text. For example, errorCode = 503 with success = false gives
         * "error_code" to "503" and "success" to "false".
         */
        override fun toExtraRecord(): Map<String, String> = mutableMapOf<String, String>().apply {
            this@CompletedExtra.connectionType?.let { set("connection_type", it) }
            this@CompletedExtra.contentType?.let { set("content_type", it) }
            this@CompletedExtra.errorCode?.let { set("error_code", it.toString()) }
            this@CompletedExtra.errorType?.let { set("error_type", it) }
            this@CompletedExtra.language?.let { set("language", it) }
            this@CompletedExtra.lengthChars?.let { set("length_chars", it.toString()) }
            this@CompletedExtra.lengthWords?.let { set("length_words", it.toString()) }
            this@CompletedExtra.model?.let { set("model", it) }
            this@CompletedExtra.sessionId?.let { set("session_id", it) }
            this@CompletedExtra.success?.let { set("success", it.toString()) }
            this@CompletedExtra.summarizeDurationMs?.let { set("summarize_duration_ms", it.toString()) }
        }
    }

    /**
    * Extra keys for the `ai_summarize.started` event.
    */
    public data class StartedExtra(
        /**
         * Content type processed
         */
        val contentType: String? = null,
        /**
         * Character length of the text
         */
        val lengthChars: Int? = null,
        /**
         * Word count of the text
         */
        val lengthWords: Int? = null,
        /**
         * Model identifier used for the session
         */
        val model: String? = null,
        /**
         * Unique id for a single AI summarize session
         */
        val sessionId: String? = null,
        /**
         * What triggered the summarization request
         */
        val trigger: String? = null,
    ) : EventExtras {
        /**
         * lengthChars and lengthWords are sent as text, so 1200 characters becomes "1200". The
         * caller sets both, and nothing here checks them against each other.
         */
        override fun toExtraRecord(): Map<String, String> = mutableMapOf<String, String>().apply {
            this@StartedExtra.contentType?.let { set("content_type", it) }
            this@StartedExtra.lengthChars?.let { set("length_chars", it.toString()) }
            this@StartedExtra.lengthWords?.let { set("length_words", it.toString()) }
            this@StartedExtra.model?.let { set("model", it) }
            this@StartedExtra.sessionId?.let { set("session_id", it) }
            this@StartedExtra.trigger?.let { set("trigger", it) }
        }
    }

    /**
    * Extra keys for the `ai_summarize.feedback` event.
    */
    public data class FeedbackExtra(
        /**
         * Model identifier used for the session
         */
        val model: String? = null,
        /**
         * User rating on the response
         */
        val rating: String? = null,
        /**
         * Unique id for a single AI summarize session
         */
        val sessionId: String? = null,
    ) : EventExtras {
        /**
         * rating is a free string and is passed through unchecked, so any value the caller gives
         * reaches the ping.
         */
        override fun toExtraRecord(): Map<String, String> = mutableMapOf<String, String>().apply {
            this@FeedbackExtra.model?.let { set("model", it) }
            this@FeedbackExtra.rating?.let { set("rating", it) }
            this@FeedbackExtra.sessionId?.let { set("session_id", it) }
        }
    }

    /**
    * Extra keys for the `ai_summarize.first_response` event.
    */
    public data class FirstResponseExtra(
        /**
         * Model identifier used for the session
         */
        val model: String? = null,
        /**
         * Unique id for a single AI summarize session
         */
        val sessionId: String? = null,
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> = mutableMapOf<String, String>().apply {
            this@FirstResponseExtra.model?.let { set("model", it) }
            this@FirstResponseExtra.sessionId?.let { set("session_id", it) }
        }
    }

    /**
    * Extra keys for the `ai_summarize.provider_initialized` event.
    */
    public data class ProviderInitializedExtra(
        /**
         * Model identifier used for the session
         */
        val model: String? = null,
        /**
         * Unique id for a single AI summarize session
         */
        val sessionId: String? = null,
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> = mutableMapOf<String, String>().apply {
            this@ProviderInitializedExtra.model?.let { set("model", it) }
            this@ProviderInitializedExtra.sessionId?.let { set("session_id", it) }
        }
    }

    /**
    * Extra keys for the `ai_summarize.requested` event.
    */
    public data class RequestedExtra(
        /**
         * Unique id for a single AI summarize session
         */
        val sessionId: String? = null,
        /**
         * What triggered the summarization request
         */
        val trigger: String? = null,
    ) : EventExtras {
        /**
         * With only trigger set, the map holds one entry, "trigger", and session_id is left out.
         */
        override fun toExtraRecord(): Map<String, String> = mutableMapOf<String, String>().apply {
            this@RequestedExtra.sessionId?.let { set("session_id", it) }
            this@RequestedExtra.trigger?.let { set("trigger", it) }
        }
    }
}
