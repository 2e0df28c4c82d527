/*
 * Declares the metrics carried by the history sync ping. Each one uses category history_sync_v2,
 * is sent only in the history-sync ping and has ping lifetime, so values gathered during one sync
 * go out together. Callers reach each metric through a public property that is built lazily. The
 * three labeled metrics each wrap a private submetric, built eagerly, which sets the type stored
 * under every label. startedAt and finishedAt bracket a sync, the counters tally records and
 * batches, and failureReason and uid describe the outcome and the account.
 */
package org.mozilla.appservices.syncmanager.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.LabeledMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.TimeUnit
import mozilla.telemetry.glean.private.CounterMetricType
import mozilla.telemetry.glean.private.DatetimeMetricType
import mozilla.telemetry.glean.private.LabeledMetricType
import mozilla.telemetry.glean.private.StringMetricType

/**
 * Metrics of the history sync ping.
 */
object HistorySyncV2 {
    /**
     * The reason why a sync failed.
     *
     *   Generated from `history_sync_v2.failure_reason`.
     */
    private val failureReasonLabel = StringMetricType(
        CommonMetricData(
            category = "history_sync_v2",
            name = "failure_reason",
            sendInPings = listOf("history-sync"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            false
        )
    )
    /**
     * The metric is created on first access, and Kotlin's default lazy is synchronized, so
     * concurrent first readers get one instance. It shares its category and name with
     * failureReasonLabel, which supplies the string submetric held under each label.
     */
    val failureReason by lazy {
        // Only auth, other and unexpected are declared as labels, so a caller chooses one of these
        // and sets a string under it.
        LabeledMetricType(
            LabeledMetricData.Common(
                CommonMetricData(
                    category = "history_sync_v2",
                    name = "failure_reason",
                    sendInPings = listOf("history-sync"),
                    lifetime = Lifetime.PING,
                    disabled = false
                )
            ),
            failureReasonLabel,
            setOf("auth", "other", "unexpected")
        )
    }

    /**
     * When the main sync sequence finished.
     *
     *   Generated from `history_sync_v2.finished_at`.
     */
    val finishedAt by lazy {
        // MILLISECOND precision keeps the finish time only to the millisecond, so 10:15:30.123456
        // is stored as 10:15:30.123.
        DatetimeMetricType(
            CommonMetricData(
                category = "history_sync_v2",
                name = "finished_at",
                sendInPings = listOf("history-sync"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false
            ),
            TimeUnit.MILLISECOND
        )
    }

    /**
     * The number of incoming sync records, labeled by outcome:
     * `applied`, `failed_to_apply` and `reconciled`.
     *
     *   Generated from `history_sync_v2.incoming`.
     */
    private val incomingLabel = CounterMetricType(
        CommonMetricData(
            category = "history_sync_v2",
            name = "incoming",
            sendInPings = listOf("history-sync"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            false
        )
    )
    /**
     * The counter from incomingLabel is kept separately per outcome label. For example, 5 applied
     * and 2 failed_to_apply records show up as two counts, not as one total of 7.
     */
    val incoming by lazy {
        LabeledMetricType(
            LabeledMetricData.Common(
                CommonMetricData(
                    category = "history_sync_v2",
                    name = "incoming",
                    sendInPings = listOf("history-sync"),
                    lifetime = Lifetime.PING,
                    disabled = false
                )
            ),
            incomingLabel,
            setOf("applied", "failed_to_apply", "reconciled")
        )
    }

    /**
     * The number of outgoing sync records, labeled by outcome:
     * `uploaded` and `failed_to_upload`.
     *
     *   Generated from `history_sync_v2.outgoing`.
     */
    private val outgoingLabel = CounterMetricType(
        CommonMetricData(
            category = "history_sync_v2",
            name = "outgoing",
            sendInPings = listOf("history-sync"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            false
        )
    )
    /**
     * This follows the incoming pattern with two outcomes. A batch in which 3 records upload and 1
     * fails adds 3 under uploaded and 1 under failed_to_upload.
     */
    val outgoing by lazy {
        LabeledMetricType(
            LabeledMetricData.Common(
                CommonMetricData(
                    category = "history_sync_v2",
                    name = "outgoing",
                    sendInPings = listOf("history-sync"),
                    lifetime = Lifetime.PING,
                    disabled = false
                )
            ),
            outgoingLabel,
            setOf("failed_to_upload", "uploaded")
        )
    }

    /**
     * The number of outgoing batches.
     *
     *   Generated from `history_sync_v2.outgoing_batches`.
     */
    val outgoingBatches by lazy {
        // This is a plain counter with no labels that counts batches rather than records. The
        // batch in the example above adds 1 here while adding 4 across the outgoing labels.
        CounterMetricType(
            CommonMetricData(
                category = "history_sync_v2",
                name = "outgoing_batches",
                sendInPings = listOf("history-sync"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false
            )
        )
    }

    /**
     * When the main sync sequence started.
     *
     *   Generated from `history_sync_v2.started_at`.
     */
    val startedAt by lazy {
        // It uses the same millisecond unit as finishedAt, so subtracting one from the other gives
        // the sync duration at that precision.
        DatetimeMetricType(
            CommonMetricData(
                category = "history_sync_v2",
                name = "started_at",
                sendInPings = listOf("history-sync"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false
            ),
            TimeUnit.MILLISECOND
        )
    }

    /**
     * The user's account UID.
     *
     *   Generated from `history_sync_v2.uid`.
     */
    val uid by lazy {
        // This unlabeled string metric holds a single value. Because of its ping lifetime, the
        // value belongs to one history-sync ping and is not carried into the next.
        StringMetricType(
            CommonMetricData(
                category = "history_sync_v2",
                name = "uid",
                sendInPings = listOf("history-sync"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false
            )
        )
    }
}
