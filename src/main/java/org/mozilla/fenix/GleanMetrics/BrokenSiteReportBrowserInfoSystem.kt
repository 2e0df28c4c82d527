/*
 * Declares a boolean and a quantity metric in the broken_site_report.browser_info.system category,
 * both sent only in the broken-site-report ping. Their PING lifetime clears each value after that
 * ping goes out.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.BooleanMetricType
import mozilla.telemetry.glean.private.QuantityMetricType

internal object BrokenSiteReportBrowserInfoSystem {

    /**
     * Boolean indicating if this system is a tablet
     */
    @get:JvmName("isTablet")
    val isTablet: BooleanMetricType by lazy {
        BooleanMetricType(
            CommonMetricData(
                category = "broken_site_report.browser_info.system",
                name = "is_tablet",
                sendInPings = listOf("broken-site-report"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    /**
     * Local system memory
     */
    @get:JvmName("memory")
    val memory: QuantityMetricType by lazy {
        // A quantity metric holds one non-negative integer, and the unit of the stored memory
        // value is decided by whoever sets it, not here.
        QuantityMetricType(
            CommonMetricData(
                category = "broken_site_report.browser_info.system",
                name = "memory",
                sendInPings = listOf("broken-site-report"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }
}
