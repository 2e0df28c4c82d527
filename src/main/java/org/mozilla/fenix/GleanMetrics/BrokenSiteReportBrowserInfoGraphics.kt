/*
 * Declares the graphics metrics carried in the "broken-site-report" ping: a device pixel ratio
 * string, four text metrics holding JSON payloads for devices, drivers, features and monitors, and
 * a touch-screen flag. Callers set each metric through its property, and Glean keeps the value
 * until that ping is submitted. Every metric here has PING lifetime, so values are cleared after
 * each submission and must be set again before the next report. Each property is built lazily, so
 * no metric object exists until code first reads it.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.BooleanMetricType
import mozilla.telemetry.glean.private.StringMetricType
import mozilla.telemetry.glean.private.TextMetricType

object BrokenSiteReportBrowserInfoGraphics  {
        /**
         * The JvmName lets Java callers use devicePixelRatio() instead of getDevicePixelRatio(),
         * and the same holds for each property below. Kotlin's default lazy is synchronized, so
         * concurrent first reads share one instance.
         */
        @get:JvmName("devicePixelRatio")
        val devicePixelRatio: StringMetricType by lazy {
            // The pixel ratio is stored as a string metric, whose length limit is much shorter
            // than that of the text metrics below. Glean truncates a longer value and records an
            // error rather than throwing.
            StringMetricType(
                CommonMetricData(
                    category = "broken_site_report.browser_info.graphics",
                    lifetime = Lifetime.PING,
                    name = "device_pixel_ratio",
                    sendInPings = listOf("broken-site-report"),
                    
                    
                    disabled = false
                    
                )
            )
        }
        @get:JvmName("devicesJson")
        val devicesJson: TextMetricType by lazy {
            // The JSON payloads use text metrics because they can be far longer than a string
            // metric allows. Glean stores the text as given and does not parse or validate the
            // JSON.
            TextMetricType(
                CommonMetricData(
                    category = "broken_site_report.browser_info.graphics",
                    lifetime = Lifetime.PING,
                    name = "devices_json",
                    sendInPings = listOf("broken-site-report"),
                    
                    
                    disabled = false
                    
                )
            )
        }
        @get:JvmName("driversJson")
        val driversJson: TextMetricType by lazy {
            TextMetricType(
                CommonMetricData(
                    category = "broken_site_report.browser_info.graphics",
                    lifetime = Lifetime.PING,
                    name = "drivers_json",
                    sendInPings = listOf("broken-site-report"),
                    
                    
                    disabled = false
                    
                )
            )
        }
        @get:JvmName("featuresJson")
        val featuresJson: TextMetricType by lazy {
            TextMetricType(
                CommonMetricData(
                    category = "broken_site_report.browser_info.graphics",
                    lifetime = Lifetime.PING,
                    name = "features_json",
                    sendInPings = listOf("broken-site-report"),
                    
                    
                    disabled = false
                    
                )
            )
        }
        @get:JvmName("hasTouchScreen")
        val hasTouchScreen: BooleanMetricType by lazy {
            // If this flag is never set before submission, the ping leaves it out rather than
            // sending false.
            BooleanMetricType(
                CommonMetricData(
                    category = "broken_site_report.browser_info.graphics",
                    lifetime = Lifetime.PING,
                    name = "has_touch_screen",
                    sendInPings = listOf("broken-site-report"),
                    
                    
                    disabled = false
                    
                )
            )
        }
        /**
         * The category and name together form the identifier reported in the ping, so renaming
         * either one reports the data under a different metric.
         */
        @get:JvmName("monitorsJson")
        val monitorsJson: TextMetricType by lazy {
            TextMetricType(
                CommonMetricData(
                    category = "broken_site_report.browser_info.graphics",
                    lifetime = Lifetime.PING,
                    name = "monitors_json",
                    sendInPings = listOf("broken-site-report"),
                    
                    
                    disabled = false
                    
                )
            )
        }
    }
