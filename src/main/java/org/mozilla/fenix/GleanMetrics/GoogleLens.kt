/*
 * Declares a Glean event metric for completed Google Lens searches, built lazily on first access,
 * together with a typed extras class whose toExtraRecord turns the fields that are set into the
 * string map the event records.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType

object GoogleLens {

    /**
     * Google Lens search completed event.
     *
     * Extras:
     *
     * * http_status_code (Int)
     * * source (String)
     * * succeeded (Boolean)
     */
    @get:JvmName("searchCompleted")
    val searchCompleted: EventMetricType<SearchCompletedExtra>
            by lazy {
                // The key list here must match the keys written by toExtraRecord; the event is
                // sent in the "events" ping with ping lifetime.
                EventMetricType<SearchCompletedExtra>(
                    CommonMetricData(
                        "google_lens",
                        "search_completed",
                        listOf("events"),
                        Lifetime.PING,
                        false,
                        null,
                        true,
                    ),
                    listOf(
                    "http_status_code", "source", "succeeded"
                    ),
                )
            }
    data class SearchCompletedExtra(
        val httpStatusCode: Int? = null,
        val source: String? = null,
        val succeeded: Boolean? = null
	) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            return mutableMapOf<String, String>().apply {
                // Null fields are left out rather than recorded; for example httpStatusCode = 200
                // with succeeded = true gives {"http_status_code": "200", "succeeded": "true"}.
                if (httpStatusCode != null) { this["http_status_code"] = httpStatusCode.toString() }
                if (source != null) { this["source"] = source }
                if (succeeded != null) { this["succeeded"] = succeeded.toString() }
            }
        }
    }

}
