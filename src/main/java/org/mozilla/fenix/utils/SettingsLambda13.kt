/*
 * Returns either the enabled flag of the overrideUserSpecifiedHomepageSections feature (id 0) or,
 * for any other id, a new millisecond timing distribution for the prune step of Places
 * maintenance.
 */
package org.mozilla.fenix.utils

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.TimeUnit
import mozilla.telemetry.glean.private.TimingDistributionMetricType
import org.mozilla.fenix.nimbus.FxNimbus

// classId selects which lambda body invoke() runs.
@Suppress("ktlint")
class SettingsLambda13(val classId: Int) : () -> Any? {
    override fun invoke(): Any? =
        when (classId) {
            0 -> {
                // The flag is read from the current Nimbus value on each call, not captured when
                // the object is made.
                FxNimbus.features.overrideUserSpecifiedHomepageSections.value().enabled
            }

            else -> {
                // Every id except 0 builds this timer, so a mistyped id silently yields a metric
                // instead of a boolean.
                TimingDistributionMetricType(
                    CommonMetricData(
                        "places_manager",
                        "run_maintenance_prune_time",
                        listOf("metrics"),
                        Lifetime.PING,
                        false,
                    ),
                    TimeUnit.MILLISECOND,
                )
            }
        }
}
