/*
 * Defines the Glean telemetry metrics for the addresses sync, all under category
 * "addresses_sync_v2", sent only in the "addresses-sync" ping and reset each time that ping is
 * sent. Each labeled metric wraps a plain template metric with the same category and name, plus a
 * fixed set of allowed labels. The templates are built eagerly when the object initializes, while
 * the labeled wrappers and the unlabeled metrics are built lazily on first access.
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

internal object AddressesSyncV2 {
    /**
     * Template for failureReason; the labeled wrapper below copies this sub-metric per label, so
     * its category and name must stay in step with the wrapper's.
     */
    val failureReasonLabel = StringMetricType(
        CommonMetricData(
            "addresses_sync_v2",
            "failure_reason",
            listOf("addresses-sync"),
            Lifetime.PING,
            false,
            null,
            false
        )
    )
    /**
     * Stores a failure reason string per label; Glean files any label outside "auth", "other" and
     * "unexpected" under its catch-all other label.
     */
    val failureReason: LabeledMetricType<StringMetricType> by lazy {
        LabeledMetricType(
            LabeledMetricData.Common(
                CommonMetricData(
                    "addresses_sync_v2",
                    "failure_reason",
                    listOf("addresses-sync"),
                    Lifetime.PING,
                    false
                )
            ),
            failureReasonLabel,
            setOf("auth","other","unexpected")
        )
    }
    /**
     * Timestamp kept to millisecond precision; paired with startedAt, it can bound a sync's
     * duration.
     */
    val finishedAt by lazy {
        DatetimeMetricType(
            CommonMetricData(
                "addresses_sync_v2",
                "finished_at",
                listOf("addresses-sync"),
                Lifetime.PING,
                false,
                null,
                false
            ),
            TimeUnit.MILLISECOND
        )
    }
    /**
     * Template for incoming; its settings must match the labeled wrapper's so per-label counts
     * report under "incoming".
     */
    val incomingLabel = CounterMetricType(
        CommonMetricData(
            "addresses_sync_v2",
            "incoming",
            listOf("addresses-sync"),
            Lifetime.PING,
            false,
            null,
            false
        )
    )
    /**
     * Counts incoming records by outcome, with labels "applied", "failed_to_apply" and
     * "reconciled".
     */
    val incoming: LabeledMetricType<CounterMetricType> by lazy {
        LabeledMetricType(
            LabeledMetricData.Common(
                CommonMetricData(
                    "addresses_sync_v2",
                    "incoming",
                    listOf("addresses-sync"),
                    Lifetime.PING,
                    false
                )
            ),
            incomingLabel,
            setOf("applied","failed_to_apply","reconciled")
        )
    }
    /**
     * Template for outgoing, kept consistent with its labeled wrapper in the same way as
     * incomingLabel.
     */
    val outgoingLabel = CounterMetricType(
        CommonMetricData(
            "addresses_sync_v2",
            "outgoing",
            listOf("addresses-sync"),
            Lifetime.PING,
            false,
            null,
            false
        )
    )
    /**
     * Counts outgoing records per label, either "uploaded" or "failed_to_upload".
     */
    val outgoing: LabeledMetricType<CounterMetricType> by lazy {
        LabeledMetricType(
            LabeledMetricData.Common(
                CommonMetricData(
                    "addresses_sync_v2",
                    "outgoing",
                    listOf("addresses-sync"),
                    Lifetime.PING,
                    false
                )
            ),
            outgoingLabel,
            setOf("failed_to_upload","uploaded")
        )
    }
    /**
     * Unlabeled counter for outgoing batches, so it can be incremented directly with no label.
     */
    val outgoingBatches: CounterMetricType by lazy {
        CounterMetricType(
            CommonMetricData(
                "addresses_sync_v2",
                "outgoing_batches",
                listOf("addresses-sync"),
                Lifetime.PING,
                false,
                null,
                false
            )
        )
    }
    /**
     * Millisecond-precision timestamp recorded alongside finishedAt.
     */
    val startedAt by lazy {
        DatetimeMetricType(
            CommonMetricData(
                "addresses_sync_v2",
                "started_at",
                listOf("addresses-sync"),
                Lifetime.PING,
                false,
                null,
                false
            ),
            TimeUnit.MILLISECOND
        )
    }
    /**
     * Single string value per ping, held with ping lifetime like every other metric here.
     */
    val uid by lazy {
        StringMetricType(
            CommonMetricData(
                "addresses_sync_v2",
                "uid",
                listOf("addresses-sync"),
                Lifetime.PING,
                false,
                null,
                false
            )
        )
    }
}
