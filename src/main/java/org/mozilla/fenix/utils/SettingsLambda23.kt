/*
 * Returns either the appIconSelection feature flag (id 0) or, for any other id, a new datetime
 * metric named started_at for addresses sync.
 */
package org.mozilla.fenix.utils

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.TimeUnit
import mozilla.telemetry.glean.private.DatetimeMetricType
import org.mozilla.fenix.nimbus.FxNimbus

// classId selects which lambda body invoke() runs.
@Suppress("ktlint")
class SettingsLambda23(val classId: Int) : () -> Any? {
    override fun invoke(): Any? =
        when (classId) {
            0 -> {
                // Looked up in the current Nimbus value each time, so experiment changes are seen
                // on the next call.
                FxNimbus.features.appIconSelection.value().enabled
            }

            else -> {
                // Recorded at millisecond precision in the addresses-sync ping; finished_at is
                // built the same way elsewhere in this package.
                DatetimeMetricType(
                    CommonMetricData(
                        "addresses_sync_v2",
                        "started_at",
                        listOf("addresses-sync"),
                        Lifetime.PING,
                        false,
                    ),
                    TimeUnit.MILLISECOND,
                )
            }
        }
}
