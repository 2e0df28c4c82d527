/*
 * Declares the Glean telemetry metrics for a terms-of-use prompt as lazily built properties of one
 * singleton object: seven event metrics, three counters, one datetime and one quantity. Each event
 * metric has its own extras data class with the same two optional fields, surface and touVersion.
 * When an event is recorded with an extras object, toExtraRecord turns it into the string map the
 * event stores. Events go to the "events" ping with a ping lifetime. The counters, datetime and
 * quantity go to the "metrics" ping and keep their values for the application lifetime.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.internal.TimeUnit
import mozilla.telemetry.glean.private.CounterMetricType
import mozilla.telemetry.glean.private.DatetimeMetricType
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.QuantityMetricType

/**
 * ## Terms of Use
 * Collection of metrics for the Terms of Use feature.
 */
object TermsOfUse {
    /**
     * Generated from the `accepted` event type.
     */
    data class AcceptedExtra(
        val surface: String? = null,
        val touVersion: Int? = null,
    ) : EventExtras {
        /**
         * Builds a fresh map on each call, so the map handed back never shares state with the data
         * class.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            // A null surface adds no entry, so the key is simply absent rather than holding an
            // empty value.
            this.surface?.let { map.put("surface", it) }
            // The integer is stored as its decimal text, since extras must be strings; for
            // example, touVersion = 4 gives "tou_version" -> "4".
            this.touVersion?.let { map.put("tou_version", it.toString()) }
            // With both fields null the result is an empty map, and the event is recorded with no
            // extras.
            return map
        }
    }

    /**
     * Fixes the JVM getter name so Java callers use accepted() instead of getAccepted().
     */
    @get:JvmName("accepted")
    val accepted: EventMetricType<AcceptedExtra> by lazy {
        // The list passed after CommonMetricData names the only extra keys this event accepts, and
        // it must match the keys written by AcceptedExtra.toExtraRecord. A key added in one place
        // but not the other would not line up.
        EventMetricType(
        CommonMetricData(
            category = "terms_of_use",
            name = "accepted",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            true
        ),
            listOf("surface", "tou_version")
        )
    }

    /**
     * Generated from the `date` metric type.
     */
    @get:JvmName("date")
    val date: DatetimeMetricType by lazy {
        // MILLISECOND sets how finely the recorded date and time are kept; finer parts of a
        // timestamp are truncated to this unit.
        DatetimeMetricType(
            CommonMetricData(
                category = "terms_of_use",
                name = "date",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                null,
                false
            ),
            TimeUnit.MILLISECOND
        )
    }

    /**
     * Generated from the `dismiss` event type.
     */
    data class DismissExtra(
        val surface: String? = null,
        val touVersion: Int? = null,
    ) : EventExtras {
        /**
         * Same conversion as the other extras classes: DismissExtra(surface = "x", touVersion =
         * null) gives only {"surface" -> "x"}.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            this.surface?.let { map.put("surface", it) }
            this.touVersion?.let { map.put("tou_version", it.toString()) }
            return map
        }
    }

    /**
     * The JVM name keeps Java call sites as dismiss() rather than getDismiss().
     */
    @get:JvmName("dismiss")
    val dismiss: EventMetricType<DismissExtra> by lazy {
        // As with the other events, the metric object is created only on the first read of this
        // property, inside the lazy block.
        EventMetricType(
        CommonMetricData(
            category = "terms_of_use",
            name = "dismiss",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            true
        ),
            listOf("surface", "tou_version")
        )
    }

    /**
     * Generated from the `dismiss_count` counter metric type.
     */
    @get:JvmName("dismissCount")
    val dismissCount: CounterMetricType by lazy {
        // Counts dismissals as a plain counter in the "metrics" ping, separate from the dismiss
        // event, which carries per-occurrence extras.
        CounterMetricType(
            CommonMetricData(
                category = "terms_of_use",
                name = "dismiss_count",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                null,
                false
            )
        )
    }

    /**
     * Generated from the `impression` event type.
     */
    data class ImpressionExtra(
        val surface: String? = null,
        val touVersion: Int? = null,
    ) : EventExtras {
        /**
         * Uses the same "surface" and "tou_version" keys as every other extras class here, so all
         * events share one extras schema.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            this.surface?.let { map.put("surface", it) }
            this.touVersion?.let { map.put("tou_version", it.toString()) }
            // The map is built without fixed ordering guarantees that callers should depend on;
            // only its keys and values matter.
            return map
        }
    }

    /**
     * The getter is exposed to Java as impression().
     */
    @get:JvmName("impression")
    val impression: EventMetricType<ImpressionExtra> by lazy {
        // By default, Kotlin's lazy is synchronized, so concurrent first reads still construct a
        // single metric instance.
        EventMetricType(
        CommonMetricData(
            category = "terms_of_use",
            name = "impression",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            true
        ),
            listOf("surface", "tou_version")
        )
    }

    /**
     * Generated from the `impression_count` counter metric type.
     */
    @get:JvmName("impressionCount")
    val impressionCount: CounterMetricType by lazy {
        // A counter with application lifetime, so its running total lasts for the life of the
        // application process rather than resetting after each "metrics" ping.
        CounterMetricType(
            CommonMetricData(
                category = "terms_of_use",
                name = "impression_count",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                null,
                false
            )
        )
    }

    /**
     * Generated from the `learn_more_click` event type.
     */
    data class LearnMoreClickExtra(
        val surface: String? = null,
        val touVersion: Int? = null,
    ) : EventExtras {
        /**
         * If touVersion is set but surface is null, the map holds only "tou_version".
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            this.surface?.let { map.put("surface", it) }
            this.touVersion?.let { map.put("tou_version", it.toString()) }
            return map
        }
    }

    /**
     * The JVM name maps the camel-case property to the Java getter learnMoreClick().
     */
    @get:JvmName("learnMoreClick")
    val learnMoreClick: EventMetricType<LearnMoreClickExtra> by lazy {
        // The metric name "learn_more_click" is the snake-case form that identifies the event
        // inside the "terms_of_use" category.
        EventMetricType(
        CommonMetricData(
            category = "terms_of_use",
            name = "learn_more_click",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            true
        ),
            listOf("surface", "tou_version")
        )
    }

    /**
     * Generated from the `privacy_notice_click` event type.
     */
    data class PrivacyNoticeClickExtra(
        val surface: String? = null,
        val touVersion: Int? = null,
    ) : EventExtras {
        /**
         * Writes the same two optional keys; callers can omit either field through the constructor
         * defaults.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            this.surface?.let { map.put("surface", it) }
            this.touVersion?.let { map.put("tou_version", it.toString()) }
            return map
        }
    }

    /**
     * The Java getter is named privacyNoticeClick().
     */
    @get:JvmName("privacyNoticeClick")
    val privacyNoticeClick: EventMetricType<PrivacyNoticeClickExtra> by lazy {
        // The allowed-keys list here matches PrivacyNoticeClickExtra, the type argument of this
        // event metric.
        EventMetricType(
        CommonMetricData(
            category = "terms_of_use",
            name = "privacy_notice_click",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            true
        ),
            listOf("surface", "tou_version")
        )
    }

    /**
     * Generated from the `remind_me_later_click` event type.
     */
    data class RemindMeLaterClickExtra(
        val surface: String? = null,
        val touVersion: Int? = null,
    ) : EventExtras {
        /**
         * Fields left at their default of null are skipped, just as in the other extras classes.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            this.surface?.let { map.put("surface", it) }
            this.touVersion?.let { map.put("tou_version", it.toString()) }
            return map
        }
    }

    /**
     * The getter appears to Java as remindMeLaterClick().
     */
    @get:JvmName("remindMeLaterClick")
    val remindMeLaterClick: EventMetricType<RemindMeLaterClickExtra> by lazy {
        // Each click becomes a separate event entry in the "events" ping, unlike
        // remindMeLaterCount, which only totals the clicks.
        EventMetricType(
        CommonMetricData(
            category = "terms_of_use",
            name = "remind_me_later_click",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            true
        ),
            listOf("surface", "tou_version")
        )
    }

    /**
     * Generated from the `remind_me_later_count` counter metric type.
     */
    @get:JvmName("remindMeLaterCount")
    val remindMeLaterCount: CounterMetricType by lazy {
        // This total is reported under "remind_me_later_count" in the "metrics" ping.
        CounterMetricType(
            CommonMetricData(
                category = "terms_of_use",
                name = "remind_me_later_count",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                null,
                false
            )
        )
    }

    /**
     * Generated from the `terms_of_use_click` event type.
     */
    data class TermsOfUseClickExtra(
        val surface: String? = null,
        val touVersion: Int? = null,
    ) : EventExtras {
        /**
         * Applies the same null-skipping conversion to TermsOfUseClickExtra.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            this.surface?.let { map.put("surface", it) }
            this.touVersion?.let { map.put("tou_version", it.toString()) }
            return map
        }
    }

    /**
     * Exposes the Java getter termsOfUseClick().
     */
    @get:JvmName("termsOfUseClick")
    val termsOfUseClick: EventMetricType<TermsOfUseClickExtra> by lazy {
        // The event name "terms_of_use_click" repeats the category's words, but inside the
        // category it is still a distinct name.
        EventMetricType(
        CommonMetricData(
            category = "terms_of_use",
            name = "terms_of_use_click",
            sendInPings = listOf("events"),
            lifetime = Lifetime.PING,
            disabled = false,
            null,
            true
        ),
            listOf("surface", "tou_version")
        )
    }

    /**
     * Generated from the `version` metric type.
     */
    @get:JvmName("version")
    val version: QuantityMetricType by lazy {
        // A quantity holds a single integer value that is replaced on each set, not added to; it
        // sits under "version" in the "metrics" ping with application lifetime.
        QuantityMetricType(
            CommonMetricData(
                category = "terms_of_use",
                name = "version",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                null,
                false
            )
        )
    }
}
