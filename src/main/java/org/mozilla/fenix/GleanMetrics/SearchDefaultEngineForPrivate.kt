/*
 * Declares three lazily built metrics for a default search engine under the
 * "search.default_engine_for_private" category: an identifier, a name and a search URL. The
 * category differs from SearchDefaultEngine's, so metrics with the same names are stored and
 * reported separately. Each one uses application lifetime and keeps its value until the app
 * process ends. The code and name go into the baseline and metrics pings, and the URL only into
 * the metrics ping.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.StringMetricType
import mozilla.telemetry.glean.private.UrlMetricType

@Suppress("ClassNaming", "EnumNaming", "MaxLineLength", "ktlint:standard:enum-entry-name-case")
object SearchDefaultEngineForPrivate {

    /**
     * Search engine identifier
     */
    @get:JvmName("code")
    val code: StringMetricType by lazy {
        StringMetricType(
            CommonMetricData(
                category = "search.default_engine_for_private",
                name = "code",
                sendInPings = listOf("baseline", "metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                null,
                false,
            )
        )
    }





    /**
     * Name of the search engine
     */
    @get:JvmName("name")
    val name: StringMetricType by lazy {
        StringMetricType(
            CommonMetricData(
                category = "search.default_engine_for_private",
                name = "name",
                sendInPings = listOf("baseline", "metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                null,
                false,
            )
        )
    }




    /**
     * The URL used for searching
     */
    @get:JvmName("searchUrl")
    val searchUrl: UrlMetricType by lazy {
        // This metric is listed only in the metrics ping, so the URL never appears in baseline
        // pings, even though the code and name do.
        UrlMetricType(
            CommonMetricData(
                category = "search.default_engine_for_private",
                name = "search_url",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                null,
                false,
            )
        )
    }


}
