/*
 * Declares the metrics for one tabs sync run, all sent in the "tabs-sync" ping with PING lifetime:
 * start and finish times, counts of incoming and outgoing records by outcome, a batch counter, a
 * failure reason and an identifier. Each labeled metric pairs an eagerly built template metric
 * with a lazily built labeled wrapper over a fixed label set. The other metrics are created lazily
 * on first access.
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

object TabsSyncV2 {
    val failureReasonLabel = StringMetricType(CommonMetricData(category = "tabs_sync_v2", name = "failure_reason", sendInPings = listOf("tabs-sync"), lifetime = Lifetime.PING, disabled = false, isEvent = false))
    /**
     * Uses the same three labels as SyncV2.failureReason, but reports to "tabs-sync" instead of
     * "sync".
     */
    val failureReason by lazy { LabeledMetricType<StringMetricType>(LabeledMetricData.Common(CommonMetricData(category = "tabs_sync_v2", name = "failure_reason", sendInPings = listOf("tabs-sync"), lifetime = Lifetime.PING, disabled = false)), failureReasonLabel, setOf("auth", "other", "unexpected")) }
    /**
     * Recorded at millisecond resolution, the same unit as startedAt, so the two can be compared.
     */
    val finishedAt by lazy { DatetimeMetricType(CommonMetricData(category = "tabs_sync_v2", name = "finished_at", sendInPings = listOf("tabs-sync"), lifetime = Lifetime.PING, disabled = false, isEvent = false), TimeUnit.MILLISECOND)}
    /**
     * Serves as the template counter that incoming builds for each of its three labels.
     */
    val incomingLabel = CounterMetricType(CommonMetricData(category = "tabs_sync_v2", name = "incoming", sendInPings = listOf("tabs-sync"), lifetime = Lifetime.PING, disabled = false, isEvent = false))
    val incoming by lazy { LabeledMetricType<CounterMetricType>(LabeledMetricData.Common(CommonMetricData(category = "tabs_sync_v2", name = "incoming", sendInPings = listOf("tabs-sync"), lifetime = Lifetime.PING, disabled = false)), incomingLabel, setOf("applied", "failed_to_apply", "reconciled")) }
    /**
     * Serves as the template counter that outgoing builds for each of its two labels.
     */
    val outgoingLabel = CounterMetricType(CommonMetricData(category = "tabs_sync_v2", name = "outgoing", sendInPings = listOf("tabs-sync"), lifetime = Lifetime.PING, disabled = false, isEvent = false))
    val outgoing by lazy { LabeledMetricType<CounterMetricType>(LabeledMetricData.Common(CommonMetricData(category = "tabs_sync_v2", name = "outgoing", sendInPings = listOf("tabs-sync"), lifetime = Lifetime.PING, disabled = false)), outgoingLabel, setOf("failed_to_upload", "uploaded")) }
    /**
     * An unlabeled counter, kept separate from the per-outcome record counts in outgoing.
     */
    val outgoingBatches by lazy { CounterMetricType(CommonMetricData(category = "tabs_sync_v2", name = "outgoing_batches", sendInPings = listOf("tabs-sync"), lifetime = Lifetime.PING, disabled = false, isEvent = false))}
    val startedAt by lazy { DatetimeMetricType(CommonMetricData(category = "tabs_sync_v2", name = "started_at", sendInPings = listOf("tabs-sync"), lifetime = Lifetime.PING, disabled = false, isEvent = false), TimeUnit.MILLISECOND)}
    /**
     * PING lifetime, so this is cleared with each tabs-sync ping, like SyncV2.syncUuid.
     */
    val uid by lazy { StringMetricType(CommonMetricData(category = "tabs_sync_v2", name = "uid", sendInPings = listOf("tabs-sync"), lifetime = Lifetime.PING, disabled = false, isEvent = false))}
}
