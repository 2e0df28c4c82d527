/*
 * Declares one boolean metric, browser.global_ai_control_is_blocking, sent in the metrics ping.
 * Its APPLICATION lifetime keeps the value across pings until the application restarts.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.BooleanMetricType

internal object Browser {

    @get:JvmName("globalAiControlIsBlocking")
    val globalAiControlIsBlocking: BooleanMetricType by lazy {
        BooleanMetricType(
            CommonMetricData(
                category = "browser",
                name = "global_ai_control_is_blocking",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false
            )
        )
    }
}
