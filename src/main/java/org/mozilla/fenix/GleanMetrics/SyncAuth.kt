/*
 * Declares the Glean event metrics for the sync sign-in and pairing flow, all in category
 * "sync_auth" and sent in the "events" ping with Lifetime.PING, so recorded events are cleared
 * once that ping is submitted. Each metric is a lazily built EventMetricType held by the SyncAuth
 * singleton. Only pairingLinkOpened takes extras, supplied through PairingLinkOpenedExtra, whose
 * record keys must match that metric's allowed extra keys.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * As a singleton, each metric here is created at most once, on first access through its lazy
 * delegate, and then shared by every caller.
 */
object SyncAuth {

    /**
     * The field is nullable, so a caller can leave it unset and the key is then left out of the
     * record.
     */
    data class PairingLinkOpenedExtra(
        val campaignAttributed: Boolean? = null
    ) : EventExtras {

        /**
         * Builds a new map on each call: campaignAttributed = true gives {"campaign_attributed":
         * "true"}, and null gives an empty map.
         */
        override fun toExtraRecord(): MutableMap<String, String> {
            val map = mutableMapOf<String, String>()
            // The key string must equal the single allowed extra key declared by
            // pairingLinkOpened.
            campaignAttributed?.let { map["campaign_attributed"] = it.toString() }
            return map
        }
    }

    /**
     * JvmName makes the Java getter closed() instead of getClosed(); every property below follows
     * the same pattern.
     */
    @get:JvmName("closed")
    val closed: EventMetricType<NoExtras> by lazy {
        // The positional arguments give the category, the metric name, the ping list and the
        // lifetime. The trailing list holds the allowed extra keys and is empty because the metric
        // records with NoExtras.
        EventMetricType<NoExtras>(
          CommonMetricData(
            "sync_auth",
            "closed",
            listOf("events"),
            Lifetime.PING,
            false,
            null,
            true
          ),
          listOf<String>()
        )
    }

    @get:JvmName("opened")
    val opened: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
          CommonMetricData(
            "sync_auth",
            "opened",
            listOf("events"),
            Lifetime.PING,
            false,
            null,
            true
          ),
          listOf<String>()
        )
    }

    /**
     * The snake_case string "other_external", not the camelCase property name, is what identifies
     * this metric in pings.
     */
    @get:JvmName("otherExternal")
    val otherExternal: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
          CommonMetricData(
            "sync_auth",
            "other_external",
            listOf("events"),
            Lifetime.PING,
            false,
            null,
            true
          ),
          listOf<String>()
        )
    }

    @get:JvmName("paired")
    val paired: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
          CommonMetricData(
            "sync_auth",
            "paired",
            listOf("events"),
            Lifetime.PING,
            false,
            null,
            true
          ),
          listOf<String>()
        )
    }

    @get:JvmName("pairingLinkOpened")
    val pairingLinkOpened: EventMetricType<PairingLinkOpenedExtra> by lazy {
        // Unlike the other metrics here, this one is typed on PairingLinkOpenedExtra and allows
        // "campaign_attributed", the only key toExtraRecord can emit.
        EventMetricType<PairingLinkOpenedExtra>(
          CommonMetricData(
            "sync_auth",
            "pairing_link_opened",
            listOf("events"),
            Lifetime.PING,
            false,
            null,
            true
          ),
          listOf("campaign_attributed")
        )
    }

    @get:JvmName("recovered")
    val recovered: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
          CommonMetricData(
            "sync_auth",
            "recovered",
            listOf("events"),
            Lifetime.PING,
            false,
            null,
            true
          ),
          listOf<String>()
        )
    }

    @get:JvmName("scanPairing")
    val scanPairing: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
          CommonMetricData(
            "sync_auth",
            "scan_pairing",
            listOf("events"),
            Lifetime.PING,
            false,
            null,
            true
          ),
          listOf<String>()
        )
    }

    @get:JvmName("signIn")
    val signIn: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
          CommonMetricData(
            "sync_auth",
            "sign_in",
            listOf("events"),
            Lifetime.PING,
            false,
            null,
            true
          ),
          listOf<String>()
        )
    }

    @get:JvmName("signOut")
    val signOut: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
          CommonMetricData(
            "sync_auth",
            "sign_out",
            listOf("events"),
            Lifetime.PING,
            false,
            null,
            true
          ),
          listOf<String>()
        )
    }

    @get:JvmName("signUp")
    val signUp: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
          CommonMetricData(
            "sync_auth",
            "sign_up",
            listOf("events"),
            Lifetime.PING,
            false,
            null,
            true
          ),
          listOf<String>()
        )
    }

    @get:JvmName("useEmail")
    val useEmail: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
          CommonMetricData(
            "sync_auth",
            "use_email",
            listOf("events"),
            Lifetime.PING,
            false,
            null,
            true
          ),
          listOf<String>()
        )
    }

    /**
     * Built the same way as useEmail, but registered as a separate metric under the name
     * "use_email_problem".
     */
    @get:JvmName("useEmailProblem")
    val useEmailProblem: EventMetricType<NoExtras> by lazy {
        EventMetricType<NoExtras>(
          CommonMetricData(
            "sync_auth",
            "use_email_problem",
            listOf("events"),
            Lifetime.PING,
            false,
            null,
            true
          ),
          listOf<String>()
        )
    }
}
