/*
 * Declares two metrics in the broken_site_report.tab_info category, a string list and a text
 * metric. Both are sent only in the broken-site-report ping and are cleared after each send by
 * their PING lifetime.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.StringListMetricType
import mozilla.telemetry.glean.private.TextMetricType

internal object BrokenSiteReportTabInfo {

    /**
     * Languages used in the tab.
     */
    @get:JvmName("languages")
    val languages: StringListMetricType by lazy {
        StringListMetricType(
            CommonMetricData(
                category = "broken_site_report.tab_info",
                name = "languages",
                sendInPings = listOf("broken-site-report"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    /**
     * User agent string
     */
    @get:JvmName("useragentString")
    val useragentString: TextMetricType by lazy {
        // A text metric is used instead of a string metric, so a long user agent string fits
        // within Glean's larger text length limit.
        TextMetricType(
            CommonMetricData(
                category = "broken_site_report.tab_info",
                name = "useragent_string",
                sendInPings = listOf("broken-site-report"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }
}
