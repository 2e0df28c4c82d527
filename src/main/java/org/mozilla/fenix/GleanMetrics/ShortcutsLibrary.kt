/*
 * Declares one Glean event metric, built lazily on first access with ping lifetime, in category
 * "shortcuts_library" and sent in the "events" ping.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

object ShortcutsLibrary {
    /**
     * Tracks how often the shortcuts library screen was viewed.
     */
    @get:JvmName("viewed")
    val viewed: EventMetricType<NoExtras> by lazy {
        // The empty extra-key list matches NoExtras, so this event records no extra values.
        EventMetricType<NoExtras>(
            CommonMetricData("shortcuts_library", "viewed", listOf("events"), Lifetime.PING, false, null, true),
            listOf(),
        )
    }
}
