/*
 * Selects one of three results by classId. These are whether the DNS-over-HTTPS feature shows its
 * UI, the serial descriptor of JsonArray's serializer, or a new labeled metric for addresses sync
 * failure reasons. The metric object is rebuilt on every call.
 */
package org.mozilla.fenix.utils

import kotlinx.serialization.json.JsonArray
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.LabeledMetricType
import org.mozilla.appservices.syncmanager.GleanMetrics.AddressesSyncV2
import org.mozilla.fenix.nimbus.FxNimbus

// classId selects which lambda body invoke() runs.
@Suppress("ktlint")
class SettingsLambda18(val classId: Int) : () -> Any? {
    override fun invoke(): Any? =
        when (classId) {
            0 -> {
                // This branch reads showUi, not enabled, from the doh feature, so it reflects UI
                // visibility alone.
                FxNimbus.features.doh.value().showUi
            }

            1 -> {
                JsonArray.serializer().descriptor
            }

            else -> {
                // Sent in the addresses-sync ping rather than metrics, with three declared failure
                // labels.
                LabeledMetricType(
                    false,
                    "addresses_sync_v2",
                    Lifetime.PING,
                    "failure_reason",
                    setOf("auth", "other", "unexpected"),
                    listOf("addresses-sync"),
                    AddressesSyncV2.failureReasonLabel,
                )
            }
        }
}
