/*
 * Returns one of three things by classId. Id 0 gives the recent-searches feature flag, id 1 a
 * timing distribution for the optimize step of Places maintenance, and any other id a new
 * ColdStartupDurationTelemetry. Nothing is cached, so repeated calls on the same object produce
 * distinct instances for the object branches.
 */
package org.mozilla.fenix.utils

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.TimeUnit
import mozilla.telemetry.glean.private.TimingDistributionMetricType
import org.mozilla.fenix.nimbus.FxNimbus
import org.mozilla.fenix.perf.ColdStartupDurationTelemetry

// classId selects which lambda body invoke() runs.
@Suppress("ktlint")
class SettingsLambda12(val classId: Int) : () -> Any? {
    override fun invoke(): Any? =
        when (classId) {
            0 -> {
                FxNimbus.features.recentSearches.value().enabled
            }

            1 -> {
                // Same category, ping, lifetime and millisecond unit as the other maintenance
                // timers; only the metric name differs.
                TimingDistributionMetricType(
                    CommonMetricData(
                        "places_manager",
                        "run_maintenance_optimize_time",
                        listOf("metrics"),
                        Lifetime.PING,
                        false,
                    ),
                    TimeUnit.MILLISECOND,
                )
            }

            else -> {
                // Any id other than 0 or 1 ends here, including out-of-range values.
                ColdStartupDurationTelemetry()
            }
        }
}
