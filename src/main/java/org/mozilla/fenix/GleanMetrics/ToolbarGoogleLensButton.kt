/*
 * Declares one Glean event metric, "tapped" in category "toolbar.google_lens_button", sent in the
 * "events" ping with ping lifetime. tapped() builds it on first call and returns that same
 * instance afterward.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * Metrics of the "toolbar.google_lens_button" category.
 */
object ToolbarGoogleLensButton {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build only one
     * metric.
     */
    private val tappedLazy: Lazy<EventMetricType<NoExtras>> = lazy { tappedDelegateLambda0() }

    /**
     * Telemetry for when the button is tapped.
     */
    fun tapped(): EventMetricType<NoExtras> = tappedLazy.value

    /**
     * The empty key list matches NoExtras, so these events carry no extra values.
     */
    private fun tappedDelegateLambda0(): EventMetricType<NoExtras> =
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "toolbar.google_lens_button",
                name = "tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf()
        )
    
}
