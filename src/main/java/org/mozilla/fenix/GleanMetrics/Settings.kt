/*
 * Declares Glean handles for settings-screen telemetry: three events with no extra keys, sent in
 * the events ping, and one counter, sent in the metrics ping. Each handle is built lazily on first
 * access. All four use ping lifetime, so a recorded value is kept only until the ping carrying it
 * is sent.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.CounterMetricType
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

object Settings {
    /**
     * JvmName gives Java callers a getter named autofill instead of getAutofill, and every
     * property below follows the same pattern.
     */
    @get:JvmName("autofill")
    val autofill: EventMetricType<NoExtras> by lazy {
        // The lazy delegate builds this once, on first access; the empty list declares that the
        // event accepts no extra keys.
        EventMetricType(
            CommonMetricData(
                category = "settings",
                name = "autofill",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf()
        )
    }

    @get:JvmName("firefoxLabs")
    val firefoxLabs: EventMetricType<NoExtras> by lazy {
        EventMetricType(
            CommonMetricData(
                category = "settings",
                name = "firefox_labs",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf()
        )
    }

    @get:JvmName("passwords")
    val passwords: EventMetricType<NoExtras> by lazy {
        EventMetricType(
            CommonMetricData(
                category = "settings",
                name = "passwords",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf()
        )
    }

    @get:JvmName("signIntoSync")
    val signIntoSync: CounterMetricType by lazy {
        // Unlike the events above, this counter goes into the metrics ping, so its total adds up
        // until that ping is sent and is then cleared.
        CounterMetricType(
            CommonMetricData(
                category = "settings",
                name = "sign_into_sync",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false
            )
        )
    }
}
