/*
 * Returns either the suppressSponsoredTopSites feature flag (id 0) or, for any other id, a new
 * datetime metric named finished_at in the addresses_sync_v2 category.
 */
package org.mozilla.fenix.utils

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.TimeUnit
import mozilla.telemetry.glean.private.DatetimeMetricType
import org.mozilla.fenix.nimbus.FxNimbus

// classId selects which lambda body invoke() runs.
@Suppress("ktlint")
class SettingsLambda19(val classId: Int) : () -> Any? {
    override fun invoke(): Any? =
        when (classId) {
            0 -> {
                // Evaluated against the current Nimbus value each time invoke() runs.
                FxNimbus.features.suppressSponsoredTopSites.value().enabled
            }

            else -> {
                // The millisecond unit sets the precision the recorded datetime is truncated to.
                // The metric is sent in the addresses-sync ping.
                DatetimeMetricType(
                    CommonMetricData(
                        "addresses_sync_v2",
                        "finished_at",
                        listOf("addresses-sync"),
                        Lifetime.PING,
                        false,
                    ),
                    TimeUnit.MILLISECOND,
                )
            }
        }
}
