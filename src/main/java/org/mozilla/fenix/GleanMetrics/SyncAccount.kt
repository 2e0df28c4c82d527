/*
 * Declares five event metrics under the sync_account category for account and send-tab actions.
 * Each one is built lazily on first read, takes no extra keys and is sent in the events ping with
 * ping lifetime. Callers record through the shared instances, and the getters' JVM names match the
 * property names for Java callers.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * Sync account related metrics
 */
object SyncAccount {
    /**
     * # Sync Account
     *
     * Event for managing the account.
     */
    @get:JvmName("manageAccount")
    val manageAccount: EventMetricType<NoExtras> by lazy {
        // Records under sync_account.manage_account; like the other events in this object, it
        // passes true as the final positional flag.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "sync_account",
                name = "manage_account",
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
     * # Sync Account
     *
     * Event for opening the account.
     */
    @get:JvmName("opened")
    val opened: EventMetricType<NoExtras> by lazy {
        // Same settings as manageAccount; only the name opened differs.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "sync_account",
                name = "opened",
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
     * # Sync Account
     *
     * Event for sending a tab.
     */
    @get:JvmName("sendTab")
    val sendTab: EventMetricType<NoExtras> by lazy {
        // send_tab is kept as a separate event from signInToSendTab below, so the two actions are
        // counted apart.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "sync_account",
                name = "send_tab",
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
     * # Sync Account
     *
     * Event for signing in to send a tab.
     */
    @get:JvmName("signInToSendTab")
    val signInToSendTab: EventMetricType<NoExtras> by lazy {
        // sign_in_to_send_tab shares the category, ping and empty extra-key list with sendTab.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "sync_account",
                name = "sign_in_to_send_tab",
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
     * # Sync Account
     *
     * Event for syncing now.
     */
    @get:JvmName("syncNow")
    val syncNow: EventMetricType<NoExtras> by lazy {
        // sync_now is the last of the five and is built exactly like the others, with only its
        // name changed.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "sync_account",
                name = "sync_now",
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
