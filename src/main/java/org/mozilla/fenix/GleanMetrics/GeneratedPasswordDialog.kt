package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * Metrics for the generated password dialog popup event.
 */
object GeneratedPasswordDialog {

    /**
     * Both events here take NoExtras, so their key lists stay empty. Each metric is built the
     * first time its function is called.
     */
    private val filledMetric by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "generated_password_dialog",
                name = "filled",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ), 
            listOf()
        )
    }
    /**
     * The user has filled in a generated password into a login form
     */
    fun filled(): EventMetricType<NoExtras> = filledMetric

    /**
     * Sent in the "events" ping with Lifetime.PING, the same as filled.
     */
    private val shownMetric by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "generated_password_dialog",
                name = "shown",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ), 
            listOf()
        )
    }
    /**
     * The generated password popup has been shown
     */
    fun shown(): EventMetricType<NoExtras> = shownMetric
}
