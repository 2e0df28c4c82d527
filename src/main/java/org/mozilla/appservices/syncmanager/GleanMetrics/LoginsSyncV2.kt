/*
 * Declares the metrics carried by the logins sync ping, mirroring the history set but with
 * category logins_sync_v2 and the logins-sync ping as the only destination. Ping lifetime ties
 * every value to one submission, so a ping describes a single sync. Each public property is built
 * lazily on first use. The labeled counters and the labeled failure reason delegate storage to
 * private submetrics that are created when the object initializes. Timestamps mark the bounds of a
 * sync, counters tally records and upload batches, and string metrics hold the failure detail and
 * the account.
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
 * Metrics of the logins sync ping.
 */
object LoginsSyncV2 {
    /**
     * The reason why a sync failed.
     *
     *   Generated from `logins_sync_v2.failure_reason`.
     */
    private val failureReasonLabel = StringMetricType(
        CommonMetricData(
            category = "logins_sync_v2",
            name = "failure_reason",
            sendInPings = listOf("logins-sync"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            false
        )
    )
    /**
     * The property is initialized once under lazy's default synchronized mode. Its category and
     * name repeat those of failureReasonLabel, whose string type is what each label stores.
     */
    val failureReason by lazy {
        // The fixed label set auth, other and unexpected limits the categories a failure can be
        // filed under.
        LabeledMetricType(
            LabeledMetricData.Common(
                CommonMetricData(
                    category = "logins_sync_v2",
                    name = "failure_reason",
                    sendInPings = listOf("logins-sync"),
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
     *   Generated from `logins_sync_v2.finished_at`.
     */
    val finishedAt by lazy {
        // Only whole milliseconds are kept, so a finish at 08:00:00.999999 is recorded as
        // 08:00:00.999.
        DatetimeMetricType(
            CommonMetricData(
                category = "logins_sync_v2",
                name = "finished_at",
                sendInPings = listOf("logins-sync"),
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
     *   Generated from `logins_sync_v2.incoming`.
     */
    private val incomingLabel = CounterMetricType(
        CommonMetricData(
            category = "logins_sync_v2",
            name = "incoming",
            sendInPings = listOf("logins-sync"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            false
        )
    )
    /**
     * The counts are kept apart per label. For example, 4 reconciled and 1 applied record leave
     * reconciled at 4 and applied at 1 rather than a combined 5.
     */
    val incoming by lazy {
        LabeledMetricType(
            LabeledMetricData.Common(
                CommonMetricData(
                    category = "logins_sync_v2",
                    name = "incoming",
                    sendInPings = listOf("logins-sync"),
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
     *   Generated from `logins_sync_v2.outgoing`.
     */
    private val outgoingLabel = CounterMetricType(
        CommonMetricData(
            category = "logins_sync_v2",
            name = "outgoing",
            sendInPings = listOf("logins-sync"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            false
        )
    )
    /**
     * These are per-record upload outcomes. If 10 records are sent and 2 fail, uploaded rises by 8
     * and failed_to_upload by 2.
     */
    val outgoing by lazy {
        LabeledMetricType(
            LabeledMetricData.Common(
                CommonMetricData(
                    category = "logins_sync_v2",
                    name = "outgoing",
                    sendInPings = listOf("logins-sync"),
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
     *   Generated from `logins_sync_v2.outgoing_batches`.
     */
    val outgoingBatches by lazy {
        // This counter has no labels and grows by one per batch, independent of record counts. So
        // the 10-record example above adds 1 here if it went up as a single batch.
        CounterMetricType(
            CommonMetricData(
                category = "logins_sync_v2",
                name = "outgoing_batches",
                sendInPings = listOf("logins-sync"),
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
     *   Generated from `logins_sync_v2.started_at`.
     */
    val startedAt by lazy {
        // Its unit matches finishedAt, so the two timestamps can be subtracted to get the elapsed
        // time in milliseconds.
        DatetimeMetricType(
            CommonMetricData(
                category = "logins_sync_v2",
                name = "started_at",
                sendInPings = listOf("logins-sync"),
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
     *   Generated from `logins_sync_v2.uid`.
     */
    val uid by lazy {
        // This holds one string per ping, and ping lifetime keeps it from carrying over into the
        // next logins-sync ping.
        StringMetricType(
            CommonMetricData(
                category = "logins_sync_v2",
                name = "uid",
                sendInPings = listOf("logins-sync"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false
            )
        )
    }
}
