/*
 * Defines one lazily created Glean counter in the app_menu category, sent in the metrics ping with
 * ping lifetime, so its count starts over after each such ping is sent.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.CounterMetricType

object AppMenu {

    @get:JvmName("signIntoSync")
    val signIntoSync: CounterMetricType by lazy {
        CounterMetricType(
            CommonMetricData(
                "app_menu",
                "sign_into_sync",
                listOf("metrics"),
                Lifetime.PING,
                false,
                null,
                false
            )
        )
    }
}
