package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * The category and name strings, not the Kotlin property names, identify the reported data, so
 * renaming a property alone changes nothing sent.
 */
object LoginDialog {
    /**
     *  The `login dialog cancelled` event occurs when a user dismisses the
     *  login dialog.
     */
    @get:JvmName("cancelled")
    val cancelled: EventMetricType<NoExtras> by lazy {
        // Cancelled, neverSave and saved are separate events rather than one event with an outcome
        // extra, and none of them takes extras.
        EventMetricType(
            CommonMetricData(
                category = "login_dialog",
                name = "cancelled",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            emptyList()
        )
    }
    /**
     *  The `login dialog displayed` event occurs when the login dialog is
     *  displayed to a user.
     */
    @get:JvmName("displayed")
    val displayed: EventMetricType<NoExtras> by lazy {
        // Every event in this object shares the login_dialog category and the events ping, and is
        // cleared after that ping is sent.
        EventMetricType(
            CommonMetricData(
                category = "login_dialog",
                name = "displayed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            emptyList()
        )
    }
    /**
     *  The `login dialog never save` event occurs when a user chooses to
     *  permanently dismiss the login dialog.
     */
    @get:JvmName("neverSave")
    val neverSave: EventMetricType<NoExtras> by lazy {
        // This is distinct from cancelled: it records the permanent dismissal, under the wire name
        // never_save.
        EventMetricType(
            CommonMetricData(
                category = "login_dialog",
                name = "never_save",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            emptyList()
        )
    }
    /**
     *  The `login dialog saved` event occurs when a user saves a new login
     *  in the login dialog.
     */
    @get:JvmName("saved")
    val saved: EventMetricType<NoExtras> by lazy {
        // This counts only saves of a new login, per its description.
        EventMetricType(
            CommonMetricData(
                category = "login_dialog",
                name = "saved",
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
