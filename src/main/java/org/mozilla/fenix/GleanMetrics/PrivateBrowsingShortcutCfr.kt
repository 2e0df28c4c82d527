/*
 * Declares two Glean event metrics in the category "private_browsing_shortcut_cfr", each built
 * lazily on first read and sent in the "events" ping with ping lifetime and no extra keys.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

object PrivateBrowsingShortcutCfr {

    /**
     * JvmName keeps the Java getter named addShortcut instead of getAddShortcut.
     */
    @get:JvmName("addShortcut")
    val addShortcut: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "private_browsing_shortcut_cfr",
                name = "add_shortcut",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true,
            ),
            emptyList(),
        )
    }

    /**
     * The name "cancel" only has to be unique within this category, because category and name
     * together identify the metric.
     */
    @get:JvmName("cancel")
    val cancel: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "private_browsing_shortcut_cfr",
                name = "cancel",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true,
            ),
            emptyList(),
        )
    }
}
