/*
 * Declares Glean events for the outcome of sharing a file resource, one for failure and one for
 * success, each paired with an extras class. A caller fills the extra with whatever details it has
 * and records it through the matching event. toExtraRecord then converts the non-null fields to
 * strings under the snake_case keys that each event declares as allowed.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType

object ShareSheet {
    // An `EventExtras` used for the `share_sheet.share_file_resource_fail` metric.
    data class ShareFileResourceFailExtra(
        val contentType: String? = null,
        val failureReason: String? = null,
        val shareType: String? = null
    ) : EventExtras {
        /**
         * Null fields are skipped, so an extra with only failureReason set yields a single-entry
         * map.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            contentType?.let { map["content_type"] = it }
            failureReason?.let { map["failure_reason"] = it }
            shareType?.let { map["share_type"] = it }
            return map
        }
    }

    @get:JvmName("shareFileResourceFail")
    val shareFileResourceFail: EventMetricType<ShareFileResourceFailExtra> by lazy {
        // The allowed keys here are the three keys that ShareFileResourceFailExtra writes.
        EventMetricType(
            CommonMetricData(
                category = "share_sheet",
                name = "share_file_resource_fail",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("content_type", "failure_reason", "share_type")
        )
    }

    // An `EventExtras` used for the `share_sheet.share_file_resource_success` metric.
    data class ShareFileResourceSuccessExtra(
        val contentType: String? = null,
        /**
         * Duration in milliseconds
         */
        val durationMs: Int? = null,
        val shareType: String? = null
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            contentType?.let { map["content_type"] = it }
            // The integer is stored as its decimal text, so durationMs = 1500 becomes "1500" under
            // duration_ms.
            durationMs?.let { map["duration_ms"] = it.toString() }
            shareType?.let { map["share_type"] = it }
            return map
        }
    }

    @get:JvmName("shareFileResourceSuccess")
    val shareFileResourceSuccess: EventMetricType<ShareFileResourceSuccessExtra> by lazy {
        // Listing duration_ms alongside the other keys lets the success event carry the timing
        // that ShareFileResourceSuccessExtra records.
        EventMetricType(
            CommonMetricData(
                category = "share_sheet",
                name = "share_file_resource_success",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("content_type", "duration_ms", "share_type")
        )
    }
}
