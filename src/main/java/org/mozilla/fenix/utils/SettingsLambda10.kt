/*
 * Wraps two unrelated producers in one function type. For classId 0 it reports whether the
 * homepage search bar feature is enabled. Any other id builds a labeled metric for Places
 * read-query errors.
 */
package org.mozilla.fenix.utils

import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.LabeledMetricType
import org.mozilla.appservices.places.GleanMetrics.PlacesManager
import org.mozilla.fenix.nimbus.FxNimbus

// classId selects which lambda body invoke() runs.
@Suppress("ktlint")
class SettingsLambda10(val classId: Int) : () -> Any? {
    override fun invoke(): Any? =
        when (classId) {
            0 -> {
                // The Nimbus value is fetched on every call, so the result follows the feature
                // configuration at call time rather than at construction.
                FxNimbus.features.homepageSearchBar.value().enabled
            }

            else -> {
                // Any id other than 0, negatives included, lands here. Each call returns a new
                // metric object, declared with just two labels.
                LabeledMetricType(
                    false,
                    "places_manager",
                    Lifetime.PING,
                    "read_query_error_count",
                    setOf("operation_interrupted", "url_parse_failed"),
                    listOf("metrics"),
                    PlacesManager.readQueryErrorCountLabel,
                )
            }
        }
}
