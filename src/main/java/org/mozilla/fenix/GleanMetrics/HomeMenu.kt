package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * Each property is built on first read and cached; the JvmName keeps Java callers on the bare name
 * instead of a get-prefixed getter.
 */
object HomeMenu {
    /**
     *  The `settings item clicked` event occurs when a user clicks on
     *  the settings item in the home menu.
     */
    @get:JvmName("settingsItemClicked")
    val settingsItemClicked: EventMetricType<NoExtras> by lazy {
        // The empty extras list matches NoExtras, so this event carries no extra keys.
        EventMetricType(
            CommonMetricData(
                category = "home_menu",
                name = "settings_item_clicked",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            emptyList()
        )
    }
}
