/*
 * Chooses among three results by classId: the fxSuggest feature flag, the serial descriptor of
 * JsonPrimitive's serializer, or a millisecond timing distribution for a whole Places maintenance
 * run. The boolean and descriptor branches read existing objects, while the metric branch
 * constructs a new one per call.
 */
package org.mozilla.fenix.utils

import kotlinx.serialization.json.JsonPrimitive
import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.TimeUnit
import mozilla.telemetry.glean.private.TimingDistributionMetricType
import org.mozilla.fenix.nimbus.FxNimbus

// classId selects which lambda body invoke() runs.
@Suppress("ktlint")
class SettingsLambda14(val classId: Int) : () -> Any? {
    override fun invoke(): Any? =
        when (classId) {
            0 -> {
                FxNimbus.features.fxSuggest.value().enabled
            }

            1 -> {
                // Only the descriptor is returned, which describes the shape of a JSON primitive,
                // not any particular value.
                JsonPrimitive.serializer().descriptor
            }

            else -> {
                // Times the full maintenance run, unlike the prune, optimize and checkpoint timers
                // that carry a step suffix in their names.
                TimingDistributionMetricType(
                    CommonMetricData(
                        "places_manager",
                        "run_maintenance_time",
                        listOf("metrics"),
                        Lifetime.PING,
                        false,
                    ),
                    TimeUnit.MILLISECOND,
                )
            }
        }
}
