/*
 * Declares the Glean metrics for a broken-site report: a category string, a free-text description
 * and the page URL, all sent only in the broken-site-report ping and cleared once that ping is
 * sent.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.StringMetricType
import mozilla.telemetry.glean.private.TextMetricType
import mozilla.telemetry.glean.private.UrlMetricType

public object BrokenSiteReport {

    /**
     * Each metric is created on first access through lazy, so loading the object builds nothing
     * until a report reads or sets a value.
     */
    @get:JvmName("breakageCategory")
    public val breakageCategory: StringMetricType by lazy { StringMetricType(
        CommonMetricData(
            category = "broken_site_report",
            name = "breakage_category",
            sendInPings = listOf("broken-site-report"),
            lifetime = Lifetime.PING,
            false,
            null,
            false
        )
    ) }

    /**
     * Uses the text type rather than string, since Glean text metrics accept far longer values, as
     * a user-written description may need.
     */
    @get:JvmName("description")
    public val description: TextMetricType by lazy { TextMetricType(
        CommonMetricData(
            category = "broken_site_report",
            name = "description",
            sendInPings = listOf("broken-site-report"),
            lifetime = Lifetime.PING,
            false,
            null,
            false
        )
    ) }

    @get:JvmName("url")
    public val url: UrlMetricType by lazy { UrlMetricType(
        CommonMetricData(
            category = "broken_site_report",
            name = "url",
            sendInPings = listOf("broken-site-report"),
            lifetime = Lifetime.PING,
            false,
            null,
            false
        )
    ) }
}
