/*
 * Declares the Glean metrics that a broken-site report gathers about a tab's antitracking state.
 * Each metric is a lazily built handle sent only in the "broken-site-report" ping with ping
 * lifetime, and callers reach it through the accessor function of the same name. The purge history
 * metric is an object metric whose value is a list of purge records, each holding optional host
 * strings and a list of bounce hosts. These nested types turn into JSON two ways:
 * kotlinx.serialization serializers encode the lists as plain arrays, and hand-written
 * intoSerializedObject methods build the JSON text directly.
 */
package org.mozilla.fenix.GleanMetrics

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.listSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.BooleanMetricType
import mozilla.telemetry.glean.private.ObjectMetricType
import mozilla.telemetry.glean.private.ObjectSerialize
import mozilla.telemetry.glean.private.StringListMetricType
import mozilla.telemetry.glean.private.StringMetricType
import mozilla.telemetry.glean.private.intoSerializedObject

/**
 * Antitracking information relative to the reporting in this tab
 */
object BrokenSiteReportTabInfoAntitracking {

    /**
     * The metric object is created on the first call to blockList() and the same instance is
     * returned afterwards. Lifetime.PING means a recorded value is kept only until the
     * broken-site-report ping is sent.
     */
    private val blockList: StringMetricType by lazy {
        StringMetricType(
            CommonMetricData(
                category = "broken_site_report.tab_info.antitracking",
                name = "block_list",
                sendInPings = listOf("broken-site-report"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }
    /**
     * The current content blocking setting
     */
    fun blockList(): StringMetricType = blockList

    /**
     * blocked_origins is a string list metric, so a single value carries many origins for this tab
     * under the same category and ping as the other metrics.
     */
    private val blockedOrigins: StringListMetricType by lazy {
        StringListMetricType(
            CommonMetricData(
                category = "broken_site_report.tab_info.antitracking",
                name = "blocked_origins",
                sendInPings = listOf("broken-site-report"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }
    /**
     * The current blocked origins for this tab
     */
    fun blockedOrigins(): StringListMetricType = blockedOrigins

    /**
     * btp_has_purged_site is a single boolean per report. Like every metric here it uses ping
     * lifetime, so it is cleared after the ping goes out rather than kept across reports.
     */
    private val btpHasPurgedSite: BooleanMetricType by lazy {
        BooleanMetricType(
            CommonMetricData(
                category = "broken_site_report.tab_info.antitracking",
                name = "btp_has_purged_site",
                sendInPings = listOf("broken-site-report"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }
    /**
     * Indicates that the BTP purged site storage
     */
    fun btpHasPurgedSite(): BooleanMetricType = btpHasPurgedSite

    /**
     * The type parameter ties this metric to BtpPurgeHistoryObject, so recorded values are
     * instances of that wrapper and their JSON comes from the ObjectSerialize interface it
     * implements.
     */
    private val btpPurgeHistory: ObjectMetricType<BtpPurgeHistoryObject> by lazy {
        ObjectMetricType<BtpPurgeHistoryObject>(
            CommonMetricData(
                category = "broken_site_report.tab_info.antitracking",
                name = "btp_purge_history",
                sendInPings = listOf("broken-site-report"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }
    /**
     * BTP purge history data
     */
    fun btpPurgeHistory(): ObjectMetricType<BtpPurgeHistoryObject> = btpPurgeHistory

    private val etpCategory: StringMetricType by lazy {
        StringMetricType(
            CommonMetricData(
                category = "broken_site_report.tab_info.antitracking",
                name = "etp_category",
                sendInPings = listOf("broken-site-report"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }
    /**
     * The current ETP category setting
     */
    fun etpCategory(): StringMetricType = etpCategory

    /**
     * Each has_*_blocked flag follows one pattern: a boolean under this category, sent only in
     * broken-site-report.
     */
    private val hasMixedActiveContentBlocked: BooleanMetricType by lazy {
        BooleanMetricType(
            CommonMetricData(
                category = "broken_site_report.tab_info.antitracking",
                name = "has_mixed_active_content_blocked",
                sendInPings = listOf("broken-site-report"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }
    /**
     * True if there has been at least one instance of mixed active content having been blocked in this tab
     */
    fun hasMixedActiveContentBlocked(): BooleanMetricType = hasMixedActiveContentBlocked

    private val hasMixedDisplayContentBlocked: BooleanMetricType by lazy {
        BooleanMetricType(
            CommonMetricData(
                category = "broken_site_report.tab_info.antitracking",
                name = "has_mixed_display_content_blocked",
                sendInPings = listOf("broken-site-report"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }
    /**
     * True if there has been at least one instance of mixed display content having been blocked in this tab
     */
    fun hasMixedDisplayContentBlocked(): BooleanMetricType = hasMixedDisplayContentBlocked

    private val hasTrackingContentBlocked: BooleanMetricType by lazy {
        BooleanMetricType(
            CommonMetricData(
                category = "broken_site_report.tab_info.antitracking",
                name = "has_tracking_content_blocked",
                sendInPings = listOf("broken-site-report"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }
    /**
     * True if there has been at least one instance of tracking content having been blocked in this tab
     */
    fun hasTrackingContentBlocked(): BooleanMetricType = hasTrackingContentBlocked

    /**
     * JvmName pins the generated getter to getIsPrivateBrowsing. For a property starting with
     * "is", Kotlin would otherwise name the getter isPrivateBrowsing, which would clash on the JVM
     * with the public isPrivateBrowsing() function below.
     */
    @get:JvmName("getIsPrivateBrowsing")
    private val isPrivateBrowsing: BooleanMetricType by lazy {
        BooleanMetricType(
            CommonMetricData(
                category = "broken_site_report.tab_info.antitracking",
                name = "is_private_browsing",
                sendInPings = listOf("broken-site-report"),
                lifetime = Lifetime.PING,
                disabled = false
            )
        )
    }
    /**
     * True if the tab is in private browsing mode
     */
    fun isPrivateBrowsing(): BooleanMetricType = isPrivateBrowsing

    /**
     * BTP purge history data
     */
    @Serializable(with = BtpPurgeHistoryObject.Serializer::class)
    data class BtpPurgeHistoryObject(
        var items: MutableList<BtpPurgeHistoryObjectItem> = mutableListOf()
    ):ObjectSerialize {

        /**
         * size reads through to items, so it reflects changes made directly to the public items
         * list as well as changes made through these helpers.
         */
        val size: Int
            get() = items.size
        /**
         * These helpers forward to the MutableList and keep its results. add returns true on
         * append, remove deletes only the first equal item, and removeAt or set throw
         * IndexOutOfBoundsException for an index outside 0 until size.
         */
        fun add(item: BtpPurgeHistoryObjectItem): Boolean = items.add(item)
        fun addAll(collection: Collection<BtpPurgeHistoryObjectItem>): Boolean = items.addAll(collection)
        fun clear() = items.clear()
        fun remove(item: BtpPurgeHistoryObjectItem): Boolean = items.remove(item)
        fun removeAll(collection: Collection<BtpPurgeHistoryObjectItem>): Boolean = items.removeAll(
            collection
        )
        fun removeAt(i: Int): BtpPurgeHistoryObjectItem = items.removeAt(i)
        operator fun set(i: Int, item: BtpPurgeHistoryObjectItem): BtpPurgeHistoryObjectItem = items.set(i, item)

        /**
         * The serializer encodes the wrapper as a bare JSON array of items rather than as an
         * object with an items field. It decodes by reading that array and copying it into a new
         * mutable list.
         */
        object Serializer : KSerializer<BtpPurgeHistoryObject> {
            override val descriptor: SerialDescriptor = listSerialDescriptor<String>()
            override fun deserialize(decoder: Decoder): BtpPurgeHistoryObject =
                BtpPurgeHistoryObject(decoder.decodeSerializableValue(ListSerializer(BtpPurgeHistoryObjectItem.serializer())).toMutableList())
            override fun serialize(encoder:Encoder, value:BtpPurgeHistoryObject) {
                encoder.encodeSerializableValue(ListSerializer(BtpPurgeHistoryObjectItem.serializer()), value.items)
            }
        }

        /**
         * Builds the array text by hand, writing a comma before every item except the first, so
         * two items give "[a,b]" and an empty list gives "[]". Each item contributes the object
         * text from its own intoSerializedObject.
         */
        override  fun intoSerializedObject(): String {
            var s = "["
            var first = true
            for (item in items) {
                if (!first) {
                    s += ","
                }
                s += item.intoSerializedObject()
                first = false
            }

            s += "]"

            return s
        }
    }

    /**
     * A single purge record
     */
    @Serializable
    data class BtpPurgeHistoryObjectItem(
        @SerialName("purgedHost") var purgedhost: String? = null,
        @SerialName("initialHost") var initialhost: String? = null,
        @SerialName("finalHost") var finalhost: String? = null,
        @SerialName("bounceHosts") var bouncehosts: BtpPurgeHistoryObjectItemBouncehosts = BtpPurgeHistoryObjectItemBouncehosts()
    ):ObjectSerialize {
        /**
         * Keys are written as purgedHost, initialHost, finalHost and bounceHosts, the same names
         * the serializer uses, so stored JSON reads back.
         */
        override  fun intoSerializedObject(): String {
            // Only present fields are collected; a null host string is skipped entirely rather
            // than written as null.
            val s = mutableListOf<String>()
            purgedhost?.let { s.add("\"purgedHost\":" + it.intoSerializedObject()) }
            initialhost?.let { s.add("\"initialHost\":" + it.intoSerializedObject()) }
            finalhost?.let { s.add("\"finalHost\":" + it.intoSerializedObject()) }
            // An empty bounce host list is left out. An item with only purgedHost set therefore
            // serializes as {"purgedHost":…}, and an item with nothing set serializes as {}.
            if (bouncehosts.size > 0) {
                s.add("\"bounceHosts\":" + bouncehosts.intoSerializedObject())
            }

            // Joining with commas and wrapping in braces yields a JSON object whose fields always
            // appear in the fixed order purgedHost, initialHost, finalHost, bounceHosts.
            return "{" + s.joinToString(",") + "}"
        }
    }

    /**
     * Wraps the bounce hosts of one purge record as a list of strings. It uses the same list
     * helpers and serialization approach as BtpPurgeHistoryObject.
     */
    @Serializable(with = BtpPurgeHistoryObjectItemBouncehosts.Serializer::class)
    data class BtpPurgeHistoryObjectItemBouncehosts(
        var items: MutableList<String> = mutableListOf()
    ):ObjectSerialize {

        val size: Int
            get() = items.size
        fun add(s: String): Boolean = items.add(s)
        fun addAll(collection: Collection<String>): Boolean = items.addAll(collection)
        fun clear() = items.clear()
        fun remove(s: String): Boolean = items.remove(s)
        fun removeAll(collection: Collection<String>): Boolean = items.removeAll(collection)
        fun removeAt(i: Int): String = items.removeAt(i)
        operator fun set(i: Int, s: String): String = items.set(i, s)

        /**
         * Like the history serializer, it maps the wrapper to a plain JSON array of strings in
         * both directions.
         */
        object Serializer : KSerializer<BtpPurgeHistoryObjectItemBouncehosts> {
            override val descriptor: SerialDescriptor = listSerialDescriptor<String>()
            override fun deserialize(decoder: Decoder): BtpPurgeHistoryObjectItemBouncehosts =
                BtpPurgeHistoryObjectItemBouncehosts(decoder.decodeSerializableValue(ListSerializer(String.serializer())).toMutableList())
            override fun serialize(encoder:Encoder, value:BtpPurgeHistoryObjectItemBouncehosts) {
                encoder.encodeSerializableValue(ListSerializer(String.serializer()), value.items)
            }
        }

        /**
         * Each string is encoded through the Glean library's intoSerializedObject instead of being
         * appended raw. With two hosts, the loop writes the first element, then a comma and the
         * second, all inside brackets.
         */
        override  fun intoSerializedObject(): String {
            var s = "["
            var first = true
            for (item in items) {
                if (!first) {
                    s += ","
                }
                s += item.intoSerializedObject()
                first = false
            }

            s += "]"

            return s
        }
    }
}
