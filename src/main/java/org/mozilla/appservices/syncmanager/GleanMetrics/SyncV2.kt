/*
 * Declares two PING-lifetime metrics sent in the "sync" ping: a failure reason string keyed by
 * label, and a sync UUID.
 */
package org.mozilla.appservices.syncmanager.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.LabeledMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.LabeledMetricType
import mozilla.telemetry.glean.private.StringMetricType
import mozilla.telemetry.glean.private.UuidMetricType

object SyncV2 {
    /**
     * Built eagerly, unlike the lazy members, because it serves as the per-label template that
     * failureReason is built from.
     */
    val failureReasonLabel = StringMetricType(CommonMetricData(category = "sync_v2", name = "failure_reason", sendInPings = listOf("sync"), lifetime = Lifetime.PING, disabled = false, isEvent = false))
    /**
     * Declares three static labels, "auth", "other" and "unexpected", each holding its own string
     * value.
     */
    val failureReason by lazy { LabeledMetricType<StringMetricType>(LabeledMetricData.Common(CommonMetricData(category = "sync_v2", name = "failure_reason", sendInPings = listOf("sync"), lifetime = Lifetime.PING, disabled = false)), failureReasonLabel, setOf("auth", "other", "unexpected")) }
    /**
     * PING lifetime clears the value with each sync ping, like the other metrics here.
     */
    val syncUuid by lazy { UuidMetricType(CommonMetricData(category = "sync_v2", name = "sync_uuid", sendInPings = listOf("sync"), lifetime = Lifetime.PING, disabled = false))}
}
