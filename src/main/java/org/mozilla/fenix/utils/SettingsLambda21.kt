/*
 * Returns either the customReviewPrompt feature flag (id 0) or, for any other id, a new labeled
 * metric counting addresses sync outgoing results.
 */
package org.mozilla.fenix.utils

import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.LabeledMetricType
import org.mozilla.appservices.syncmanager.GleanMetrics.AddressesSyncV2
import org.mozilla.fenix.nimbus.FxNimbus

// classId selects which lambda body invoke() runs.
@Suppress("ktlint")
class SettingsLambda21(val classId: Int) : () -> Any? {
    override fun invoke(): Any? =
        when (classId) {
            0 -> {
                // Read from the current Nimbus value on each invocation.
                FxNimbus.features.customReviewPrompt.value().enabled
            }

            else -> {
                // Two declared labels, failed_to_upload and uploaded, sent in the addresses-sync
                // ping with a ping lifetime.
                LabeledMetricType(
                    false,
                    "addresses_sync_v2",
                    Lifetime.PING,
                    "outgoing",
                    setOf("failed_to_upload", "uploaded"),
                    listOf("addresses-sync"),
                    AddressesSyncV2.outgoingLabel,
                )
            }
        }
}
