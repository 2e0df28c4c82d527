/*
 * Declares three boolean metrics that flag library use on the reported page, in the
 * broken_site_report.tab_info.frameworks category. Each is created on first access by a lazy
 * delegate, which is thread-safe by default, and is sent only in the broken-site-report ping.
 * Because their lifetime is PING, a flag that is never set for a report is left out of that ping
 * rather than sent as false.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.BooleanMetricType

internal object BrokenSiteReportTabInfoFrameworks {

    /**
     * Does the site use fastclick library: `Fastclick`
     */
    @get:JvmName("fastclick")
    val fastclick: BooleanMetricType by lazy {
        // JvmName gives Java callers a plain getter, fastclick() rather than getFastclick(), and
        // marfeel and mobify follow the same pattern.
        BooleanMetricType(
            CommonMetricData(
                category = "broken_site_report.tab_info.frameworks",
                name = "fastclick",
                sendInPings = listOf("broken-site-report"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    /**
     * Does the page use the marfeel library: `Marfeel`
     */
    @get:JvmName("marfeel")
    val marfeel: BooleanMetricType by lazy {
        BooleanMetricType(
            CommonMetricData(
                category = "broken_site_report.tab_info.frameworks",
                name = "marfeel",
                sendInPings = listOf("broken-site-report"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    /**
     * Does the page use the mobify library: `Mobify`
     */
    @get:JvmName("mobify")
    val mobify: BooleanMetricType by lazy {
        BooleanMetricType(
            CommonMetricData(
                category = "broken_site_report.tab_info.frameworks",
                name = "mobify",
                sendInPings = listOf("broken-site-report"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }
}
