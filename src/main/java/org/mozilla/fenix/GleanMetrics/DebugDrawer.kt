package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.BooleanMetricType

/**
 * Holds the Glean metrics of the debug drawer category.
 */
@Suppress("LongMethod")
object DebugDrawer {

    /**
     * debug_drawer_enabled:
     *   Type: boolean
     *   Description: Records whether the debug drawer is enabled.
     */
    @get:JvmName("debugDrawerEnabled")
    val debugDrawerEnabled: BooleanMetricType by lazy {
        // Unlike the customize home booleans, PING lifetime clears the value once each metrics
        // ping is sent, so it must be set again for the next ping to carry it.
        BooleanMetricType(
            CommonMetricData(
                category = "debug_drawer",
                name = "debug_drawer_enabled",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                false
            )
        )
    }
}
