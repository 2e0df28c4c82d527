package org.mozilla.fenix.GleanMetrics

import java.util.Calendar
import java.util.TimeZone

import mozilla.telemetry.glean.BuildInfo

/**
 * This object provides information about the build of the
 * current application.
 */
object GleanBuildInfo {
        val buildInfo: BuildInfo by lazy {
            // A fixed GMT zone keeps the stored build time the same regardless of the device's
            // zone.
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+0"))
            // Calendar months count from zero.
            calendar.set(2026, 10, 26, 18, 1, 29)
            BuildInfo(
                "1610020",
                "161.0.0",
                calendar
                    )
        }
    }
