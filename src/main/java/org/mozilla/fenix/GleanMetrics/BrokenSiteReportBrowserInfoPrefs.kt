/*
 * Declares the preference-state metrics sent in the "broken-site-report" ping: one quantity for
 * cookie behavior and eight booleans for flags such as Global Privacy Control, fingerprinting
 * resistance, software WebRender and third-party cookie blocking. These metrics share their ping
 * name with the graphics metrics, so values from both objects travel in the same report once it is
 * submitted. Every metric uses PING lifetime, so each value resets after a submission and is
 * absent from the next ping unless set again. Each property is created lazily on first access.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.BooleanMetricType
import mozilla.telemetry.glean.private.QuantityMetricType

object BrokenSiteReportBrowserInfoPrefs  {
        /**
         * A quantity metric records a non-negative integer; Glean rejects a negative value and
         * records an error instead of storing it. The ping carries only the number, so its meaning
         * depends on how the caller maps the cookie setting to an integer.
         */
        @get:JvmName("cookieBehavior")
        val cookieBehavior: QuantityMetricType by lazy {
            QuantityMetricType(
                CommonMetricData(
                    category = "broken_site_report.browser_info.prefs",
                    lifetime = Lifetime.PING,
                    name = "cookie_behavior",
                    sendInPings = listOf("broken-site-report"),
                    
                    
                    disabled = false
                    
                )
            )
        }
        /**
         * A boolean only appears in the ping after a set call. An unset flag is omitted rather
         * than reported as false, so readers can tell "not recorded" from "disabled".
         */
        @get:JvmName("forcedAcceleratedLayers")
        val forcedAcceleratedLayers: BooleanMetricType by lazy {
            BooleanMetricType(
                CommonMetricData(
                    category = "broken_site_report.browser_info.prefs",
                    lifetime = Lifetime.PING,
                    name = "forced_accelerated_layers",
                    sendInPings = listOf("broken-site-report"),
                    
                    
                    disabled = false
                    
                )
            )
        }
        /**
         * The category is shared by every metric in this object. Combined with the name, it gives
         * the metric's full identifier, so editing either one moves the value to a new key in the
         * report.
         */
        @get:JvmName("globalPrivacyControlEnabled")
        val globalPrivacyControlEnabled: BooleanMetricType by lazy {
            BooleanMetricType(
                CommonMetricData(
                    category = "broken_site_report.browser_info.prefs",
                    lifetime = Lifetime.PING,
                    name = "global_privacy_control_enabled",
                    sendInPings = listOf("broken-site-report"),
                    
                    
                    disabled = false
                    
                )
            )
        }
        @get:JvmName("installtriggerEnabled")
        val installtriggerEnabled: BooleanMetricType by lazy {
            BooleanMetricType(
                CommonMetricData(
                    category = "broken_site_report.browser_info.prefs",
                    lifetime = Lifetime.PING,
                    name = "installtrigger_enabled",
                    sendInPings = listOf("broken-site-report"),
                    
                    
                    disabled = false
                    
                )
            )
        }
        /**
         * Recording is enabled because disabled is false. Setting it to true would make set calls
         * do nothing while leaving the property available to callers.
         */
        @get:JvmName("opaqueResponseBlocking")
        val opaqueResponseBlocking: BooleanMetricType by lazy {
            BooleanMetricType(
                CommonMetricData(
                    category = "broken_site_report.browser_info.prefs",
                    lifetime = Lifetime.PING,
                    name = "opaque_response_blocking",
                    sendInPings = listOf("broken-site-report"),
                    
                    
                    disabled = false
                    
                )
            )
        }
        @get:JvmName("resistFingerprintingEnabled")
        val resistFingerprintingEnabled: BooleanMetricType by lazy {
            BooleanMetricType(
                CommonMetricData(
                    category = "broken_site_report.browser_info.prefs",
                    lifetime = Lifetime.PING,
                    name = "resist_fingerprinting_enabled",
                    sendInPings = listOf("broken-site-report"),
                    
                    
                    disabled = false
                    
                )
            )
        }
        /**
         * Each lazy block runs at most once per process. Later reads return the same metric
         * object, so a value set through one read is the value the ping sends.
         */
        @get:JvmName("softwareWebrender")
        val softwareWebrender: BooleanMetricType by lazy {
            BooleanMetricType(
                CommonMetricData(
                    category = "broken_site_report.browser_info.prefs",
                    lifetime = Lifetime.PING,
                    name = "software_webrender",
                    sendInPings = listOf("broken-site-report"),
                    
                    
                    disabled = false
                    
                )
            )
        }
        /**
         * This metric and the one below are separate, so two values can be sent in the same ping.
         * A caller must set both for the report to carry both.
         */
        @get:JvmName("thirdPartyCookieBlockingEnabled")
        val thirdPartyCookieBlockingEnabled: BooleanMetricType by lazy {
            BooleanMetricType(
                CommonMetricData(
                    category = "broken_site_report.browser_info.prefs",
                    lifetime = Lifetime.PING,
                    name = "third_party_cookie_blocking_enabled",
                    sendInPings = listOf("broken-site-report"),
                    
                    
                    disabled = false
                    
                )
            )
        }
        /**
         * The InPbm variant has its own name, so its value never overwrites the flag above. It is
         * reset by the same ping submission as the rest of this object.
         */
        @get:JvmName("thirdPartyCookieBlockingEnabledInPbm")
        val thirdPartyCookieBlockingEnabledInPbm: BooleanMetricType by lazy {
            BooleanMetricType(
                CommonMetricData(
                    category = "broken_site_report.browser_info.prefs",
                    lifetime = Lifetime.PING,
                    name = "third_party_cookie_blocking_enabled_in_pbm",
                    sendInPings = listOf("broken-site-report"),
                    
                    
                    disabled = false
                    
                )
            )
        }
    }
