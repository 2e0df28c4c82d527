package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.TimeUnit
import mozilla.telemetry.glean.private.BooleanMetricType
import mozilla.telemetry.glean.private.StringMetricType
import mozilla.telemetry.glean.private.TextMetricType
import mozilla.telemetry.glean.private.TimingDistributionMetricType

@Suppress(
    "ClassName",
    "EnumEntryName",
    "LargeClass",
    "LocalVariableName",
    "Recieved",
    "SpellCheckingInspection"
)
/**
 * Each metric is created lazily on first access, so reading one does not build the others.
 * Category and name together identify a metric. Every sendInPings entry must match a ping name
 * declared in Pings.
 */
object PlayStoreAttribution {

    /**
     * Time taken to attribute the install through the Play Store install referrer
     */
    @get:JvmName("attributionTime")
    val attributionTime: TimingDistributionMetricType by lazy {
        // This metric is also listed for the "metrics" ping, so one recording lands in both pings.
        // With Lifetime.PING, each ping's copy is cleared once that ping is sent. Durations are
        // reported in milliseconds.
        TimingDistributionMetricType(
            CommonMetricData(
                category = "play_store_attribution",
                name = "attribution_time",
                sendInPings = listOf("metrics", "play-store-attribution"),
                lifetime = Lifetime.PING,
                disabled = false
            ),
            TimeUnit.MILLISECOND
        )
    }

    /**
     * The campaign identifier value in the referrer data from Play Store.
     */
    @get:JvmName("campaign")
    val campaign: StringMetricType by lazy {
        // This metric is recorded only into "play-store-attribution". The value is cleared after
        // that ping is sent, so a later submit carries no campaign unless the metric is set again.
        StringMetricType(
            CommonMetricData(
                category = "play_store_attribution",
                name = "campaign",
                sendInPings = listOf("play-store-attribution"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    /**
     * The ad content value in the referrer data from Play Store.
     */
    @get:JvmName("content")
    val content: StringMetricType by lazy {
        StringMetricType(
            CommonMetricData(
                category = "play_store_attribution",
                name = "content",
                sendInPings = listOf("play-store-attribution"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    /**
     * The install referrer response received from the referrer url intent extra.
     */
    @get:JvmName("installReferrerResponse")
    val installReferrerResponse: TextMetricType by lazy {
        // TextMetricType accepts longer values than StringMetricType, which suits a full referrer
        // response.
        TextMetricType(
            CommonMetricData(
                category = "play_store_attribution",
                name = "install_referrer_response",
                sendInPings = listOf("play-store-attribution"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    /**
     * The ad medium value in the referrer data from Play Store.
     */
    @get:JvmName("medium")
    val medium: StringMetricType by lazy {
        StringMetricType(
            CommonMetricData(
                category = "play_store_attribution",
                name = "medium",
                sendInPings = listOf("play-store-attribution"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    /**
     * True when the campaign name includes the pairing string.
     */
    @get:JvmName("pairingCampaign")
    val pairingCampaign: BooleanMetricType by lazy {
        // A boolean that was never set is left out of the payload rather than sent as false.
        BooleanMetricType(
            CommonMetricData(
                category = "play_store_attribution",
                name = "pairing_campaign",
                sendInPings = listOf("play-store-attribution"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    /**
     * The response code handling the status of an install referrer response from the referrer url
     * intent extra.
     */
    @get:JvmName("responseCode")
    val responseCode: StringMetricType by lazy {
        StringMetricType(
            CommonMetricData(
                category = "play_store_attribution",
                name = "response_code",
                sendInPings = listOf("play-store-attribution"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    /**
     * The ad source value in the referrer data from Play Store
     */
    @get:JvmName("source")
    val source: StringMetricType by lazy {
        StringMetricType(
            CommonMetricData(
                category = "play_store_attribution",
                name = "source",
                sendInPings = listOf("play-store-attribution"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }

    /**
     * The ad term value in the referrer data from Play Store
     */
    @get:JvmName("term")
    val term: StringMetricType by lazy {
        StringMetricType(
            CommonMetricData(
                category = "play_store_attribution",
                name = "term",
                sendInPings = listOf("play-store-attribution"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }
}
