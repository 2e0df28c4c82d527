/*
 * Dispatches on classId among four results. These are the microsurveys feature flag, the serial
 * descriptor of JsonObject's serializer, a labeled metric for Places write-query errors, and Unit.
 * Every branch is evaluated at call time, so the metric branch hands back a new object on each
 * invoke().
 */
package org.mozilla.fenix.utils

import kotlinx.serialization.json.JsonObject
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.LabeledMetricType
import org.mozilla.appservices.places.GleanMetrics.PlacesManager
import org.mozilla.fenix.nimbus.FxNimbus

// classId selects which lambda body invoke() runs.
@Suppress("ktlint")
class SettingsLambda17(val classId: Int) : () -> Any? {
    override fun invoke(): Any? =
        when (classId) {
            0 -> {
                // Read from the current Nimbus feature value on each call.
                FxNimbus.features.microsurveys.value().enabled
            }

            1 -> {
                // Returns the descriptor only, describing a JSON object's structure, not an
                // instance.
                JsonObject.serializer().descriptor
            }

            2 -> {
                // Declares eleven labels, each a write-error kind recorded under places_manager in
                // the metrics ping, with the label accessor taken from PlacesManager.
                LabeledMetricType(
                    false,
                    "places_manager",
                    Lifetime.PING,
                    "write_query_error_count",
                    setOf(
                        "bookmarks_corruption",
                        "cannot_update_root",
                        "invalid_bookmark_update",
                        "invalid_parent",
                        "json_parse_failed",
                        "operation_interrupted",
                        "places_connection_busy",
                        "unexpected_places_exception",
                        "unknown_bookmark_item",
                        "url_parse_failed",
                        "url_too_long",
                    ),
                    listOf("metrics"),
                    PlacesManager.writeQueryErrorCountLabel,
                )
            }

            else -> {
                // Ids below 0 or above 2 yield Unit, so an unmapped id still gives a non-null
                // result rather than failing.
                Unit
            }
        }
}
