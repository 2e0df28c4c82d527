/*
 * Defines two Glean event metrics, click and impression, for home content articles. Both are in
 * category "home.content.article", are sent only in the "home" ping and have ping lifetime. Each
 * metric is built lazily on the first read of its public getter. A caller records an event with
 * that metric's own extras data class, and the class's toExtraRecord turns the fields that are set
 * into string pairs. The key strings those methods write match the allowedExtraKeys list of each
 * metric.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType

/**
 * Event metrics for home content articles, sent in the "home" ping.
 */
object HomeContentArticle {

    /**
     * Kotlin's default lazy is synchronized, so the metric object is built once, on the first
     * access to click, even if threads race on it.
     */
    private val clickDelegate: Lazy<EventMetricType<ClickExtra>> =
            lazy {
                // Lifetime.PING means recorded events are cleared once the "home" ping is sent, so
                // they are not carried into later pings.
                EventMetricType<ClickExtra>(
                        CommonMetricData(
                                category = "home.content.article",
                                name = "click",
                                sendInPings = listOf("home"),
                                lifetime = Lifetime.PING,
                                disabled = false,
                                null,
                                true
                        ),
                        allowedExtraKeys = listOf("corpus_item_id", "is_sponsored", "position", "received_rank", "recommended_at", "scheduled_corpus_item_id", "source", "tile_id", "topic")
                )
            }
    /**
     * Recorded when a home content article is clicked.
     */
    @get:JvmName("click")
    val click: EventMetricType<ClickExtra>
        get() = clickDelegate.value


    /**
     * Every field is optional and defaults to null, so callers set only the extras they know; a
     * null field is left out of the record entirely rather than sent as an empty value.
     */
    data class ClickExtra(
        val corpusItemId: String? = null,
        val isSponsored: Boolean? = null,
        val position: Int? = null,
        val receivedRank: Int? = null,
        val recommendedAt: Int? = null,
        val scheduledCorpusItemId: String? = null,
        val source: String? = null,
        val tileId: Int? = null,
        val topic: String? = null
    ) : EventExtras {
        /**
         * Builds the map field by field: strings go in as they are, and Int and Boolean values go
         * in through toString. For example, ClickExtra(position = 3, isSponsored = false) gives
         * {"is_sponsored" to "false", "position" to "3"}. ClickExtra() with nothing set gives an
         * empty map.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            corpusItemId?.let { map["corpus_item_id"] = it }
            isSponsored?.let { map["is_sponsored"] = it.toString() }
            position?.let { map["position"] = it.toString() }
            receivedRank?.let { map["received_rank"] = it.toString() }
            recommendedAt?.let { map["recommended_at"] = it.toString() }
            scheduledCorpusItemId?.let { map["scheduled_corpus_item_id"] = it }
            source?.let { map["source"] = it }
            tileId?.let { map["tile_id"] = it.toString() }
            topic?.let { map["topic"] = it }
            return map
        }
    }
    /**
     * Built the same way as the click metric, only with the name "impression" and the
     * ImpressionExtra type.
     */
    private val impressionDelegate: Lazy<EventMetricType<ImpressionExtra>> =
            lazy {
                EventMetricType<ImpressionExtra>(
                        CommonMetricData(
                                category = "home.content.article",
                                name = "impression",
                                sendInPings = listOf("home"),
                                lifetime = Lifetime.PING,
                                disabled = false,
                                null,
                                true
                        ),
                        allowedExtraKeys = listOf("corpus_item_id", "is_sponsored", "position", "received_rank", "recommended_at", "scheduled_corpus_item_id", "source", "tile_id", "topic")
                )
            }
    /**
     * Recorded when a home content article is shown.
     */
    @get:JvmName("impression")
    val impression: EventMetricType<ImpressionExtra>
        get() = impressionDelegate.value


    /**
     * Has the same fields and defaults as ClickExtra, but it is a separate type, so the impression
     * metric accepts only this class.
     */
    data class ImpressionExtra(
        val corpusItemId: String? = null,
        val isSponsored: Boolean? = null,
        val position: Int? = null,
        val receivedRank: Int? = null,
        val recommendedAt: Int? = null,
        val scheduledCorpusItemId: String? = null,
        val source: String? = null,
        val tileId: Int? = null,
        val topic: String? = null
    ) : EventExtras {
        /**
         * Uses the same conversion as ClickExtra. Any key added or renamed here also has to appear
         * in the impression metric's allowedExtraKeys list.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            corpusItemId?.let { map["corpus_item_id"] = it }
            isSponsored?.let { map["is_sponsored"] = it.toString() }
            position?.let { map["position"] = it.toString() }
            receivedRank?.let { map["received_rank"] = it.toString() }
            recommendedAt?.let { map["recommended_at"] = it.toString() }
            scheduledCorpusItemId?.let { map["scheduled_corpus_item_id"] = it }
            source?.let { map["source"] = it }
            tileId?.let { map["tile_id"] = it.toString() }
            topic?.let { map["topic"] = it }
            return map
        }
    }
}
