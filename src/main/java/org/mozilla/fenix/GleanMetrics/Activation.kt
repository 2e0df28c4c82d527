package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.StringMetricType
import mozilla.telemetry.glean.private.UuidMetricType

/**
 * Contains metrics to measure activation.
 */
internal object Activation {



    /**
     * A UUID sent with the activation ping.
     *
     * This metric corresponds to the Glean metric
     * `activation.activation_id`.
     */
    @get:JvmName("activationId")
    val activationId: UuidMetricType by lazy {
        // Built on first read, not when the object loads. USER lifetime keeps a stored UUID across
        // app restarts, so it is reused by later activation pings until it is replaced.
        UuidMetricType(CommonMetricData(
            category = "activation",
            name = "activation_id",
            sendInPings = listOf("activation"),
            lifetime = Lifetime.USER,
            disabled = false,
            null,
            false
        ))
    }

    /**
     * An identifier sent with the activation ping.
     *
     * This metric corresponds to the Glean metric
     * `activation.identifier`.
     */
    @get:JvmName("identifier")
    val identifier: StringMetricType by lazy {
        // PING lifetime clears the value once the activation ping is sent, so it must be set again
        // before each ping.
        StringMetricType(CommonMetricData(
            category = "activation",
            name = "identifier",
            sendInPings = listOf("activation"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            false
        ))
    }
}
