/*
 * Declares three string-list metrics named antispyware, antivirus and firewall in the
 * broken_site_report.browser_info.security category, each sent only in the broken-site-report
 * ping. Each is built on first access through a lazy delegate. With PING lifetime, a recorded list
 * is cleared once that ping is sent, so it must be set again before each report.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.StringListMetricType

internal object BrokenSiteReportBrowserInfoSecurity {

    /**
     * JvmName keeps the Java getter as antispyware() rather than getAntispyware(), and the other
     * two fields are named the same way.
     */
    @get:JvmName("antispyware")
    val antispyware: StringListMetricType by lazy {
        StringListMetricType(
            CommonMetricData(
                category = "broken_site_report.browser_info.security",
                name = "antispyware",
                sendInPings = listOf("broken-site-report"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    @get:JvmName("antivirus")
    val antivirus: StringListMetricType by lazy {
        StringListMetricType(
            CommonMetricData(
                category = "broken_site_report.browser_info.security",
                name = "antivirus",
                sendInPings = listOf("broken-site-report"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    @get:JvmName("firewall")
    val firewall: StringListMetricType by lazy {
        StringListMetricType(
            CommonMetricData(
                category = "broken_site_report.browser_info.security",
                name = "firewall",
                sendInPings = listOf("broken-site-report"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }
}
