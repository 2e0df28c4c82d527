/*
 * Declares three lazily built metrics for the default search engine: an identifier, a name and a
 * search URL. All three share the "search.default_engine" category and use application lifetime,
 * so a value that is set stays until the app process ends instead of being cleared after each
 * ping. The code and name are sent in both the baseline and metrics pings, and the URL only in the
 * metrics ping.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.StringMetricType
import mozilla.telemetry.glean.private.UrlMetricType

@Suppress("ClassNaming", "EnumNaming", "MaxLineLength", "ktlint:standard:enum-entry-name-case")
object SearchDefaultEngine {

    /**
     * Search engine identifier
     */
    @get:JvmName("code")
    val code: StringMetricType by lazy {
        // Because of by lazy, this object is built the first time code is read, and later reads
        // return the same instance.
        StringMetricType(
            CommonMetricData(
                category = "search.default_engine",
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
                category = "search.default_engine",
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
        UrlMetricType(
            CommonMetricData(
                category = "search.default_engine",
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
