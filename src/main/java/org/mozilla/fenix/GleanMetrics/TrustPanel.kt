package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * A set of metrics related to the content of the trust panel.
 */
object TrustPanel {

    /**
     * If the user was shown a QWAC icon.
     */
    @get:JvmName("qwac")
    val qwac: EventMetricType<NoExtras> by lazy {
        // Created lazily on first access. The empty key list pairs with NoExtras. The JvmName on
        // the getter lets Java callers use qwac() instead of getQwac().
        EventMetricType(
            CommonMetricData(
                category = "trust_panel",
                name = "qwac",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true,
            ),
            listOf()
        )
    }

    /**
     * If the user was shown a security certificate icon.
     */
    @get:JvmName("securityCertificate")
    val securityCertificate: EventMetricType<NoExtras> by lazy {
        EventMetricType(
            CommonMetricData(
                category = "trust_panel",
                name = "security_certificate",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true,
            ),
            listOf()
        )
    }
}
