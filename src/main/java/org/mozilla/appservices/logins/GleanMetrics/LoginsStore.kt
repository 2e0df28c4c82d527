/*
 * Defines Glean metrics for a logins store: three events with no extras and two counters. The
 * events are told apart only by name (corrupt, lost and other key regeneration) and are sent in
 * the events ping. The counters total the undecryptable entries deleted from local and mirror
 * storage and are sent in the metrics ping. Each metric is created lazily on first access, and all
 * use ping lifetime, so recorded values reset after their ping is sent.
 */
package org.mozilla.appservices.logins.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.CounterMetricType
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

object LoginsStore {

    /**
     * The NoExtras type parameter and the empty allowed-key list mean each recorded event carries
     * only its occurrence and no extra key-value data.
     */
    val keyRegeneratedCorrupt by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = """logins_store""",
                name = """key_regenerated_corrupt""",
                sendInPings = listOf("""events"""),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            )
        , listOf()
        )
    }

    val keyRegeneratedLost by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = """logins_store""",
                name = """key_regenerated_lost""",
                sendInPings = listOf("""events"""),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            )
        , listOf()
        )
    }

    val keyRegeneratedOther by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = """logins_store""",
                name = """key_regenerated_other""",
                sendInPings = listOf("""events"""),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            )
        , listOf()
        )
    }

    /**
     * As a counter, each add increases a running total. Because of ping lifetime, that total
     * starts again from zero after each metrics ping is sent.
     */
    val localUndecryptableDeleted by lazy {
        CounterMetricType(
            CommonMetricData(
                category = """logins_store""",
                name = """local_undecryptable_deleted""",
                sendInPings = listOf("""metrics"""),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false
            )
        )
    }

    val mirrorUndecryptableDeleted by lazy {
        CounterMetricType(
            CommonMetricData(
                category = """logins_store""",
                name = """mirror_undecryptable_deleted""",
                sendInPings = listOf("""metrics"""),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false
            )
        )
    }
}
