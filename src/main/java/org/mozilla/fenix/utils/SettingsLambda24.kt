/*
 * Returns either the privateBrowsingLock feature flag (id 0) or, for any other id, a new string
 * metric named uid for addresses sync.
 */
package org.mozilla.fenix.utils

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.StringMetric
import org.mozilla.fenix.nimbus.FxNimbus

// classId selects which lambda body invoke() runs.
@Suppress("ktlint")
class SettingsLambda24(val classId: Int) : () -> Any? {
    override fun invoke(): Any? =
        when (classId) {
            0 -> {
                // The feature value is fetched anew per call rather than cached.
                FxNimbus.features.privateBrowsingLock.value().enabled
            }

            else -> {
                // A string metric with ping lifetime, enabled, and sent only in the addresses-sync
                // ping.
                StringMetric(
                    CommonMetricData(
                        "addresses_sync_v2",
                        "uid",
                        listOf("addresses-sync"),
                        Lifetime.PING,
                        false,
                    ),
                )
            }
        }
}
