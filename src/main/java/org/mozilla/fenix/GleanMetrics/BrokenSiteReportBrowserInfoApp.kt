/*
 * Declares Glean metrics describing the browser app for a broken-site report: its default locales,
 * its default user-agent text and whether fission is on. All three go only to the
 * broken-site-report ping with ping lifetime, so values set before a report is sent are cleared
 * after it.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.BooleanMetricType
import mozilla.telemetry.glean.private.StringListMetricType
import mozilla.telemetry.glean.private.TextMetricType

public object BrokenSiteReportBrowserInfoApp {

    /**
     * A string list, so several locales are kept as separate entries in one value rather than
     * joined into a single string.
     */
    @get:JvmName("defaultLocales")
    public val defaultLocales: StringListMetricType by lazy { StringListMetricType(
        CommonMetricData(
            category = "broken_site_report.browser_info.app",
            name = "default_locales",
            sendInPings = listOf("broken-site-report"),
            lifetime = Lifetime.PING,
            false,
            null,
            false
        )
    ) }

    @get:JvmName("defaultUseragentString")
    public val defaultUseragentString: TextMetricType by lazy { TextMetricType(
        CommonMetricData(
            category = "broken_site_report.browser_info.app",
            name = "default_useragent_string",
            sendInPings = listOf("broken-site-report"),
            lifetime = Lifetime.PING,
            false,
            null,
            false
        )
    ) }

    /**
     * Boolean flag; until it is set, it is left out of the ping rather than sent as false.
     */
    @get:JvmName("fissionEnabled")
    public val fissionEnabled: BooleanMetricType by lazy { BooleanMetricType(
        CommonMetricData(
            category = "broken_site_report.browser_info.app",
            name = "fission_enabled",
            sendInPings = listOf("broken-site-report"),
            lifetime = Lifetime.PING,
            false,
            null,
            false
        )
    ) }
}
