/*
 * Defines one Glean event for a process exit, with a typed extras class that turns optional fields
 * into the string map the event records. Callers build a ProcessExitedExtra, and the keys its
 * toExtraRecord emits line up with the key list given to the metric.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType

object AppExitInfo {
    data class ProcessExitedExtra (
        val date: String? = null,
        val importance: String? = null,
        val processType: String? = null,
        val pss: Int? = null,
        val reason: String? = null,
        val rss: Int? = null
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            // Null fields are left out rather than written as empty strings, and Int values become
            // decimal strings. For example, ProcessExitedExtra(reason = "crash", pss = 1024)
            // yields {pss=1024, reason=crash} in insertion order.
            val map = mutableMapOf<String, String>()
            date?.let { map["date"] = it }
            importance?.let { map["importance"] = it }
            // The key is snake_case process_type, which matches the metric's key list rather than
            // the property name.
            processType?.let { map["process_type"] = it }
            pss?.let { map["pss"] = it.toString() }
            reason?.let { map["reason"] = it }
            rss?.let { map["rss"] = it.toString() }
            return map
        }
    }

    @get:JvmName("processExited")
    val processExited: EventMetricType<ProcessExitedExtra> by lazy {
        // These are the accepted extra keys, one for each field that toExtraRecord can emit.
        EventMetricType<ProcessExitedExtra>(
            CommonMetricData(
                category = "app_exit_info",
                name = "process_exited",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("date", "importance", "process_type", "pss", "reason", "rss")
        )
    }
}
