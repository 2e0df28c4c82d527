/*
 * Defines the Glean telemetry metrics for a bookmarks sync report. All of them use the
 * "bookmarks_sync_v2" category, the "bookmarks-sync" ping and ping lifetime, so values are kept
 * until that ping is sent. Most metrics are created lazily on first access. Each labeled metric
 * wraps an eagerly built sub-metric of the same name and a fixed set of allowed labels.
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
 * As a Kotlin object this is a single shared instance, and each lazy property is initialised at
 * most once under Kotlin's default synchronized lazy mode.
 */
object BookmarksSyncV2 {
    val uid by lazy {
        StringMetricType(
            CommonMetricData("bookmarks_sync_v2", "uid", listOf("bookmarks-sync"), Lifetime.PING, false, null, false)
        )
    }
    /**
     * Started and finished times are stored at millisecond precision, so a sync's duration can be
     * taken from the difference of the two values.
     */
    val startedAt by lazy {
        DatetimeMetricType(
            CommonMetricData("bookmarks_sync_v2", "started_at", listOf("bookmarks-sync"), Lifetime.PING, false, null, false),
            TimeUnit.MILLISECOND
        )
    }
    // Sub-metrics below back the labeled metrics, one instance per label
    val failureReasonLabel = StringMetricType(
        CommonMetricData("bookmarks_sync_v2", "failure_reason", listOf("bookmarks-sync"), Lifetime.PING, false, null, false)
    )
    /**
     * Holds one string per failure category and accepts only the labels auth, other and
     * unexpected.
     */
    val failureReason by lazy {
        LabeledMetricType<StringMetricType>(
            LabeledMetricData.Common(
                CommonMetricData("bookmarks_sync_v2", "failure_reason", listOf("bookmarks-sync"), Lifetime.PING, false)
            ),
            failureReasonLabel,
            setOf("auth", "other", "unexpected")
        )
    }
    val finishedAt by lazy {
        DatetimeMetricType(
            CommonMetricData("bookmarks_sync_v2", "finished_at", listOf("bookmarks-sync"), Lifetime.PING, false, null, false),
            TimeUnit.MILLISECOND
        )
    }
    /**
     * This sub-metric is built when the object itself is initialised, not lazily, because the
     * labeled metric below it takes it as the template for each label.
     */
    val outgoingLabel = CounterMetricType(
        CommonMetricData("bookmarks_sync_v2", "outgoing", listOf("bookmarks-sync"), Lifetime.PING, false, null, false)
    )
    val outgoing by lazy {
        LabeledMetricType<CounterMetricType>(
            LabeledMetricData.Common(
                CommonMetricData("bookmarks_sync_v2", "outgoing", listOf("bookmarks-sync"), Lifetime.PING, false)
            ),
            outgoingLabel,
            setOf("failed_to_upload", "uploaded")
        )
    }
    /**
     * Counter template for the incoming labels: applied, failed_to_apply and reconciled.
     */
    val incomingLabel = CounterMetricType(
        CommonMetricData("bookmarks_sync_v2", "incoming", listOf("bookmarks-sync"), Lifetime.PING, false, null, false)
    )
    val incoming by lazy {
        LabeledMetricType<CounterMetricType>(
            LabeledMetricData.Common(
                CommonMetricData("bookmarks_sync_v2", "incoming", listOf("bookmarks-sync"), Lifetime.PING, false)
            ),
            incomingLabel,
            setOf("applied", "failed_to_apply", "reconciled")
        )
    }
    /**
     * A plain counter with no labels, unlike the neighbouring counters.
     */
    val outgoingBatches by lazy {
        CounterMetricType(
            CommonMetricData("bookmarks_sync_v2", "outgoing_batches", listOf("bookmarks-sync"), Lifetime.PING, false, null, false)
        )
    }
    val remoteTreeProblemsLabel = CounterMetricType(
        CommonMetricData("bookmarks_sync_v2", "remote_tree_problems", listOf("bookmarks-sync"), Lifetime.PING, false, null, false)
    )
    /**
     * Counts problems in the remote tree under seven fixed labels, from misparented_roots to
     * parent_child_disagreements.
     */
    val remoteTreeProblems by lazy {
        LabeledMetricType<CounterMetricType>(
            LabeledMetricData.Common(
                CommonMetricData("bookmarks_sync_v2", "remote_tree_problems", listOf("bookmarks-sync"), Lifetime.PING, false)
            ),
            remoteTreeProblemsLabel,
            setOf("misparented_roots", "missing_children", "missing_parent_guids", "multiple_parents_by_children", "non_folder_parent_guids", "orphans", "parent_child_disagreements")
        )
    }
}
