/*
 * Maps classId to one of three results. Id 0 gives the trending-searches flag, id 1 a millisecond
 * timing distribution for a Places maintenance step, and any other id a new RunWhenReadyQueue.
 * Each invoke() builds its result afresh, so a caller wanting one shared instance has to keep it.
 */
package org.mozilla.fenix.utils

import mozilla.components.support.utils.RunWhenReadyQueue
import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.TimeUnit
import mozilla.telemetry.glean.private.TimingDistributionMetricType
import org.mozilla.fenix.nimbus.FxNimbus

// classId selects which lambda body invoke() runs.
@Suppress("ktlint")
class SettingsLambda11(val classId: Int) : () -> Any? {
    override fun invoke(): Any? =
        when (classId) {
            0 -> {
                FxNimbus.features.trendingSearches.value().enabled
            }

            1 -> {
                // The false argument leaves the metric enabled. Lifetime.PING means its samples
                // are cleared once the metrics ping is sent.
                TimingDistributionMetricType(
                    CommonMetricData(
                        "places_manager",
                        "run_maintenance_chk_pnt_time",
                        listOf("metrics"),
                        Lifetime.PING,
                        false,
                    ),
                    TimeUnit.MILLISECOND,
                )
            }

            else -> {
                // Reached for every id except 0 and 1.
                RunWhenReadyQueue(0)
            }
        }
}
