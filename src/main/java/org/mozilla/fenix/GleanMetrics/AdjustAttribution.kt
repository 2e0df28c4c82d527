/*
 * Declares the Glean telemetry metrics for attribution data as lazily built properties of one
 * singleton object. Four string metrics (adgroup, campaign, creative, network) and a millisecond
 * timing distribution all go into the "adjust-attribution" ping with ping lifetime. A conversion
 * event goes into the "events" ping instead. Its optional extra is supplied through
 * ConversionEventExtra, which turns a typed value into the string map the event records.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.TimeUnit
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.StringMetricType
import mozilla.telemetry.glean.private.TimingDistributionMetricType

object AdjustAttribution {
    /**
     * The JvmName keeps the Java getter named adgroup() rather than getAdgroup(), and the same
     * pattern repeats on each metric. The lazy block builds the metric only on first read and then
     * reuses that one instance.
     */
    @get:JvmName("adgroup")
    val adgroup: StringMetricType by lazy {
        StringMetricType(
            CommonMetricData(
                category = "adjust_attribution",
                name = "adgroup",
                sendInPings = listOf("adjust-attribution"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false
            )
        )
    }

    /**
     * Recorded durations are stored in milliseconds, as set by TimeUnit.MILLISECOND, and are sent
     * in the same ping as the string metrics.
     */
    @get:JvmName("adjustAttributionTime")
    val adjustAttributionTime: TimingDistributionMetricType by lazy {
        TimingDistributionMetricType(
            CommonMetricData(
                category = "adjust_attribution",
                name = "adjust_attribution_time",
                sendInPings = listOf("adjust-attribution"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false
            ),
            TimeUnit.MILLISECOND
        )
    }

    @get:JvmName("campaign")
    val campaign: StringMetricType by lazy {
        StringMetricType(
            CommonMetricData(
                category = "adjust_attribution",
                name = "campaign",
                sendInPings = listOf("adjust-attribution"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false
            )
        )
    }

    /**
     * The trailing list names "event_number" as an allowed extra key, the same key that
     * ConversionEventExtra.toExtraRecord writes.
     */
    @get:JvmName("conversionEvent")
    val conversionEvent: EventMetricType<ConversionEventExtra> by lazy {
        EventMetricType(
            CommonMetricData(
                category = "adjust_attribution",
                name = "conversion_event",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("event_number")
        )
    }

    @get:JvmName("creative")
    val creative: StringMetricType by lazy {
        StringMetricType(
            CommonMetricData(
                category = "adjust_attribution",
                name = "creative",
                sendInPings = listOf("adjust-attribution"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false
            )
        )
    }

    @get:JvmName("network")
    val network: StringMetricType by lazy {
        StringMetricType(
            CommonMetricData(
                category = "adjust_attribution",
                name = "network",
                sendInPings = listOf("adjust-attribution"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false
            )
        )
    }

    data class ConversionEventExtra(
        val eventNumber: Int? = null
    ) : EventExtras {
        /**
         * A null eventNumber is left out entirely, so the default instance yields an empty map.
         * For example, eventNumber = 3 yields {"event_number": "3"}.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            if (eventNumber != null) {
                map["event_number"] = eventNumber.toString()
            }
            return map
        }
    }
}
