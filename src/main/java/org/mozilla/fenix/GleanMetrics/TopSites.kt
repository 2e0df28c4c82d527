/*
 * Declares the telemetry metrics for the top sites area as lazily built objects held by one
 * singleton, so callers record through these properties rather than building metric types
 * themselves. Each event with extras pairs with a small data class whose toExtraRecord turns its
 * nullable properties into a string map, and the keys it can emit line up with the allowed-key
 * list passed to the matching EventMetricType. Most events go only to the "events" ping.
 * contileImpression and contileClick also go to "topsites-impression", the ping that carries
 * contextId and the three contile value metrics. No mutable state lives here beyond the lazy
 * holders; recorded values stay with the metric types until their ping is sent.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras
import mozilla.telemetry.glean.private.QuantityMetricType
import mozilla.telemetry.glean.private.StringMetricType
import mozilla.telemetry.glean.private.UrlMetricType
import mozilla.telemetry.glean.private.UuidMetricType

/**
 * Every metric here uses the category "top_sites", so a metric is identified by that category plus
 * its name string, and each name string below is distinct.
 */
object TopSites {
    /**
     * Recorded when a default top site is opened.
     */
    data class OpenDefaultExtra(
        val source: String? = null,
    ) : EventExtras {
        /**
         * Builds a map from the key "source" to the nullable property, then drops the pair if the
         * value is null. OpenDefaultExtra() yields an empty map and OpenDefaultExtra(source = "x")
         * yields {source=x}, so the event is recorded with no extras rather than with a blank
         * value.
         */
        override fun toExtraRecord(): Map<String, String> {
            // mutableMapOf keeps insertion order, and mapNotNull over its entries followed by
            // toMap keeps that order in the returned map.
            return mutableMapOf<String, String?>(
                "source" to source
            ).mapNotNull { (k, v) ->
                v?.let { Pair(k, it) }
            }.toMap()
        }
    }

    /**
     * JvmName makes the Java-facing getter openDefault() instead of getOpenDefault(). The lazy
     * delegate builds the metric on first read and returns that same instance on every later read,
     * and the default synchronized lazy guards the first build across threads.
     */
    @get:JvmName("openDefault")
    val openDefault: EventMetricType<OpenDefaultExtra> by lazy {
        // Records only into the "events" ping with ping lifetime. The second argument lists
        // "source" as the single allowed extra key, which is exactly the key
        // OpenDefaultExtra.toExtraRecord can emit.
        EventMetricType(
            CommonMetricData(
                category = "top_sites",
                name = "open_default",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf(
                "source"
            )
        )
    }

    /**
     * Recorded when a pinned top site is opened.
     */
    data class OpenPinnedExtra(
        val source: String? = null,
    ) : EventExtras {
        /**
         * Same filtering as the default-site extras: with source = null the map is empty, and with
         * source = "a" the map is {source=a}.
         */
        override fun toExtraRecord(): Map<String, String> {
            return mutableMapOf<String, String?>(
                "source" to source
            ).mapNotNull { (k, v) ->
                v?.let { Pair(k, it) }
            }.toMap()
        }
    }

    /**
     * Kept as a separate metric from openDefault, with its own name, so opens of pinned tiles and
     * default tiles are counted apart even though both carry only a source.
     */
    @get:JvmName("openPinned")
    val openPinned: EventMetricType<OpenPinnedExtra> by lazy {
        EventMetricType(
            CommonMetricData(
                category = "top_sites",
                name = "open_pinned",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf(
                "source"
            )
        )
    }

    /**
     * Recorded when a frecency top site is opened.
     */
    data class OpenFrecencyExtra(
        val source: String? = null,
    ) : EventExtras {
        /**
         * The only key is "source"; a null source yields an empty map.
         */
        override fun toExtraRecord(): Map<String, String> {
            return mutableMapOf<String, String?>(
                "source" to source
            ).mapNotNull { (k, v) ->
                v?.let { Pair(k, it) }
            }.toMap()
        }
    }

    /**
     * Like the other open events, it goes to "events" and allows only the "source" extra key.
     */
    @get:JvmName("openFrecency")
    val openFrecency: EventMetricType<OpenFrecencyExtra> by lazy {
        EventMetricType(
            CommonMetricData(
                category = "top_sites",
                name = "open_frecency",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf(
                "source"
            )
        )
    }

    /**
     * Recorded when the Baidu search attribution top site is opened.
     */
    @get:JvmName("openBaiduSearchAttribution")
    val openBaiduSearchAttribution: EventMetricType<NoExtras> by lazy {
        // Uses NoExtras, so the allowed-key list is empty and the event can only be recorded
        // without extra data. Callers cannot attach a source here, unlike the other attribution
        // event below.
        EventMetricType(
            CommonMetricData(
                category = "top_sites",
                name = "open_baidu_search_attribution",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf()
        )
    }

    /**
     * Recorded when a contile top site is opened.
     */
    data class OpenContileTopSiteExtra(
        val source: String? = null,
    ) : EventExtras {
        /**
         * Nulls are filtered out, so OpenContileTopSiteExtra(source = "s") maps to {source=s} and
         * OpenContileTopSiteExtra() maps to {}.
         */
        override fun toExtraRecord(): Map<String, String> {
            return mutableMapOf<String, String?>(
                "source" to source
            ).mapNotNull { (k, v) ->
                v?.let { Pair(k, it) }
            }.toMap()
        }
    }

    @get:JvmName("openContileTopSite")
    val openContileTopSite: EventMetricType<OpenContileTopSiteExtra> by lazy {
        // This open event goes only to "events", while the contile impression and click events
        // further down also go to "topsites-impression".
        EventMetricType(
            CommonMetricData(
                category = "top_sites",
                name = "open_contile_top_site",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf(
                "source"
            )
        )
    }

    /**
     * Recorded when the Google search attribution top site is opened.
     */
    data class OpenGoogleSearchAttributionExtra(
        val source: String? = null,
    ) : EventExtras {
        /**
         * Emits "source" only when it is non-null, which matches the single key allowed by the
         * metric that follows.
         */
        override fun toExtraRecord(): Map<String, String> {
            return mutableMapOf<String, String?>(
                "source" to source
            ).mapNotNull { (k, v) ->
                v?.let { Pair(k, it) }
            }.toMap()
        }
    }

    @get:JvmName("openGoogleSearchAttribution")
    val openGoogleSearchAttribution: EventMetricType<OpenGoogleSearchAttributionExtra> by lazy {
        // Unlike the NoExtras attribution event above, this one accepts a "source" extra.
        EventMetricType(
            CommonMetricData(
                category = "top_sites",
                name = "open_google_search_attribution",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf(
                "source"
            )
        )
    }

    /**
     * Recorded when the Baidu top site is removed.
     */
    @get:JvmName("baiduTopSiteRemoved")
    val baiduTopSiteRemoved: EventMetricType<NoExtras> by lazy {
        // A removal event with an empty key list, so it is recorded bare. The other removal event
        // after it takes a source.
        EventMetricType(
            CommonMetricData(
                category = "top_sites",
                name = "baidu_top_site_removed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf()
        )
    }

    /**
     * Recorded when the Google top site is removed.
     */
    data class GoogleTopSiteRemovedExtra(
        val source: String? = null,
    ) : EventExtras {
        /**
         * Same one-key filtering: a null source leaves the record empty.
         */
        override fun toExtraRecord(): Map<String, String> {
            return mutableMapOf<String, String?>(
                "source" to source
            ).mapNotNull { (k, v) ->
                v?.let { Pair(k, it) }
            }.toMap()
        }
    }

    @get:JvmName("googleTopSiteRemoved")
    val googleTopSiteRemoved: EventMetricType<GoogleTopSiteRemovedExtra> by lazy {
        // Registered under its own name, so it is counted separately from the generic remove event
        // further down.
        EventMetricType(
            CommonMetricData(
                category = "top_sites",
                name = "google_top_site_removed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf(
                "source"
            )
        )
    }

    /**
     * Recorded when a contile top site is opened in a private tab.
     */
    data class OpenContileInPrivateTabExtra(
        val source: String? = null,
    ) : EventExtras {
        /**
         * The extras map has at most one entry, "source", and has none when source is null.
         */
        override fun toExtraRecord(): Map<String, String> {
            return mutableMapOf<String, String?>(
                "source" to source
            ).mapNotNull { (k, v) ->
                v?.let { Pair(k, it) }
            }.toMap()
        }
    }

    @get:JvmName("openContileInPrivateTab")
    val openContileInPrivateTab: EventMetricType<OpenContileInPrivateTabExtra> by lazy {
        // Counts contile opens in a private tab apart from the generic openInPrivateTab event that
        // follows.
        EventMetricType(
            CommonMetricData(
                category = "top_sites",
                name = "open_contile_in_private_tab",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf(
                "source"
            )
        )
    }

    /**
     * Recorded when a top site is opened in a private tab.
     */
    data class OpenInPrivateTabExtra(
        val source: String? = null,
    ) : EventExtras {
        /**
         * Returns {source=v} for a non-null v and an empty map otherwise.
         */
        override fun toExtraRecord(): Map<String, String> {
            return mutableMapOf<String, String?>(
                "source" to source
            ).mapNotNull { (k, v) ->
                v?.let { Pair(k, it) }
            }.toMap()
        }
    }

    @get:JvmName("openInPrivateTab")
    val openInPrivateTab: EventMetricType<OpenInPrivateTabExtra> by lazy {
        // Records into "events" with ping lifetime, and "source" is its only allowed extra.
        EventMetricType(
            CommonMetricData(
                category = "top_sites",
                name = "open_in_private_tab",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf(
                "source"
            )
        )
    }

    /**
     * Recorded when a top site is opened in a new tab.
     */
    data class OpenInNewTabExtra(
        val source: String? = null,
    ) : EventExtras {
        /**
         * Same shape as the private-tab extras; only the event that receives the record differs.
         */
        override fun toExtraRecord(): Map<String, String> {
            return mutableMapOf<String, String?>(
                "source" to source
            ).mapNotNull { (k, v) ->
                v?.let { Pair(k, it) }
            }.toMap()
        }
    }

    @get:JvmName("openInNewTab")
    val openInNewTab: EventMetricType<OpenInNewTabExtra> by lazy {
        // Pairs with openInPrivateTab: the tab kind is told by which metric is recorded, not by an
        // extra value.
        EventMetricType(
            CommonMetricData(
                category = "top_sites",
                name = "open_in_new_tab",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf(
                "source"
            )
        )
    }

    /**
     * Identifier sent with the "topsites-impression" ping.
     */
    @get:JvmName("contextId")
    val contextId: UuidMetricType by lazy {
        // A UUID with application lifetime, so once set it stays across submissions of
        // "topsites-impression" within one run instead of being cleared with each ping. The
        // trailing positional flag is false here, as for the three contile value metrics below,
        // while every event in this object passes true.
        UuidMetricType(
            CommonMetricData(
                category = "top_sites",
                name = "context_id",
                sendInPings = listOf("topsites-impression"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                null,
                false
            )
        )
    }

    /**
     * Advertiser name of a contile tile.
     */
    @get:JvmName("contileAdvertiser")
    val contileAdvertiser: StringMetricType by lazy {
        // Ping lifetime means the value is cleared once "topsites-impression" is sent, so it has
        // to be set again before each submission that should carry it.
        StringMetricType(
            CommonMetricData(
                category = "top_sites",
                name = "contile_advertiser",
                sendInPings = listOf("topsites-impression"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false
            )
        )
    }

    /**
     * Reporting url of a contile tile.
     */
    @get:JvmName("contileReportingUrl")
    val contileReportingUrl: UrlMetricType by lazy {
        // Typed as a URL metric rather than a string, and sent only in "topsites-impression"
        // alongside the advertiser and tile id.
        UrlMetricType(
            CommonMetricData(
                category = "top_sites",
                name = "contile_reporting_url",
                sendInPings = listOf("topsites-impression"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false
            )
        )
    }

    /**
     * Tile id of a contile tile.
     */
    @get:JvmName("contileTileId")
    val contileTileId: QuantityMetricType by lazy {
        // Stores the tile id as an integer quantity rather than a string. Like the advertiser and
        // URL, it is cleared after each "topsites-impression" submission.
        QuantityMetricType(
            CommonMetricData(
                category = "top_sites",
                name = "contile_tile_id",
                sendInPings = listOf("topsites-impression"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false
            )
        )
    }

    /**
     * Recorded on a long press on a top site.
     */
    data class LongPressExtra(
        val source: String? = null,
        val type: String? = null,
    ) : EventExtras {
        /**
         * Two optional keys, each dropped on its own when null. For example, LongPressExtra(source
         * = "a", type = null) gives {source=a}, and with both set the map holds source then type
         * in that order.
         */
        override fun toExtraRecord(): Map<String, String> {
            return mutableMapOf<String, String?>(
                "source" to source,
                "type" to type
            ).mapNotNull { (k, v) ->
                v?.let { Pair(k, it) }
            }.toMap()
        }
    }

    @get:JvmName("longPress")
    val longPress: EventMetricType<LongPressExtra> by lazy {
        // The allowed keys "source" and "type" must match the keys written by
        // LongPressExtra.toExtraRecord, not its property names.
        EventMetricType(
            CommonMetricData(
                category = "top_sites",
                name = "long_press",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf(
                "source", "type"
            )
        )
    }

    /**
     * Recorded when a top site is added.
     */
    data class AddExtra(
        val entryPoint: String? = null,
        val source: String? = null,
    ) : EventExtras {
        /**
         * The property entryPoint is written under the snake_case key "entry_point", and that key,
         * not the property name, is what the metric's allowed list names. AddExtra(entryPoint =
         * "m") gives {entry_point=m}.
         */
        override fun toExtraRecord(): Map<String, String> {
            return mutableMapOf<String, String?>(
                "entry_point" to entryPoint,
                "source" to source
            ).mapNotNull { (k, v) ->
                v?.let { Pair(k, it) }
            }.toMap()
        }
    }

    @get:JvmName("add")
    val add: EventMetricType<AddExtra> by lazy {
        // Allows both "entry_point" and "source", so an add can carry where it started as well as
        // its source.
        EventMetricType(
            CommonMetricData(
                category = "top_sites",
                name = "add",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf(
                "entry_point", "source"
            )
        )
    }

    /**
     * Recorded when a top site is removed.
     */
    data class RemoveExtra(
        val source: String? = null,
    ) : EventExtras {
        /**
         * A null source yields an empty record, so a removal can be logged without saying where it
         * came from.
         */
        override fun toExtraRecord(): Map<String, String> {
            return mutableMapOf<String, String?>(
                "source" to source
            ).mapNotNull { (k, v) ->
                v?.let { Pair(k, it) }
            }.toMap()
        }
    }

    @get:JvmName("remove")
    val remove: EventMetricType<RemoveExtra> by lazy {
        // The generic removal event, distinct from the two site-specific removal events above.
        EventMetricType(
            CommonMetricData(
                category = "top_sites",
                name = "remove",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf(
                "source"
            )
        )
    }

    /**
     * Recorded on an impression of a contile tile.
     */
    data class ContileImpressionExtra(
        val position: Int? = null,
        val source: String? = null,
    ) : EventExtras {
        /**
         * position is an Int, so it is turned into text before filtering.
         * ContileImpressionExtra(position = 3, source = "s") gives {position=3, source=s}, and a
         * null position is dropped after position?.toString() yields null.
         */
        override fun toExtraRecord(): Map<String, String> {
            return mutableMapOf<String, String?>(
                "position" to position?.toString(),
                "source" to source
            ).mapNotNull { (k, v) ->
                v?.let { Pair(k, it) }
            }.toMap()
        }
    }

    @get:JvmName("contileImpression")
    val contileImpression: EventMetricType<ContileImpressionExtra> by lazy {
        // One record call stores the event for both "events" and "topsites-impression", so it
        // travels with the contile value metrics when the impression ping is sent.
        EventMetricType(
            CommonMetricData(
                category = "top_sites",
                name = "contile_impression",
                sendInPings = listOf("events", "topsites-impression"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf(
                "position", "source"
            )
        )
    }

    /**
     * Recorded when more top sites are shown.
     */
    @get:JvmName("showMore")
    val showMore: EventMetricType<NoExtras> by lazy {
        // No extras are allowed; only the fact of the action is recorded.
        EventMetricType(
            CommonMetricData(
                category = "top_sites",
                name = "show_more",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf()
        )
    }

    /**
     * Recorded when fewer top sites are shown.
     */
    @get:JvmName("showLess")
    val showLess: EventMetricType<NoExtras> by lazy {
        // Pairs with showMore as a separate NoExtras event, so expanding and collapsing are
        // counted apart.
        EventMetricType(
            CommonMetricData(
                category = "top_sites",
                name = "show_less",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf()
        )
    }

    /**
     * Recorded when the top sites carousel is swiped.
     */
    data class SwipeCarouselExtra(
        val page: String? = null,
    ) : EventExtras {
        /**
         * page is a String, not an Int, so callers pass it already formatted. With page = null the
         * record is empty.
         */
        override fun toExtraRecord(): Map<String, String> {
            return mutableMapOf<String, String?>(
                "page" to page
            ).mapNotNull { (k, v) ->
                v?.let { Pair(k, it) }
            }.toMap()
        }
    }

    @get:JvmName("swipeCarousel")
    val swipeCarousel: EventMetricType<SwipeCarouselExtra> by lazy {
        // "page" is the only allowed key, matching SwipeCarouselExtra.
        EventMetricType(
            CommonMetricData(
                category = "top_sites",
                name = "swipe_carousel",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf(
                "page"
            )
        )
    }

    /**
     * Recorded when the add top site sheet is shown.
     */
    data class AddSheetShownExtra(
        val entryPoint: String? = null,
    ) : EventExtras {
        /**
         * Writes only "entry_point" and has no source, unlike AddExtra, which carries both.
         */
        override fun toExtraRecord(): Map<String, String> {
            return mutableMapOf<String, String?>(
                "entry_point" to entryPoint
            ).mapNotNull { (k, v) ->
                v?.let { Pair(k, it) }
            }.toMap()
        }
    }

    @get:JvmName("addSheetShown")
    val addSheetShown: EventMetricType<AddSheetShownExtra> by lazy {
        // The allowed-key list holds "entry_point" alone.
        EventMetricType(
            CommonMetricData(
                category = "top_sites",
                name = "add_sheet_shown",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf(
                "entry_point"
            )
        )
    }

    /**
     * Recorded when the UI to add a top site url is shown.
     */
    @get:JvmName("addUrlShown")
    val addUrlShown: EventMetricType<NoExtras> by lazy {
        // A bare event with an empty key list, since it uses NoExtras.
        EventMetricType(
            CommonMetricData(
                category = "top_sites",
                name = "add_url_shown",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf()
        )
    }

    /**
     * Recorded when the sponsors and privacy entry of a contile tile is tapped.
     */
    data class ContileSponsorsAndPrivacyExtra(
        val source: String? = null,
    ) : EventExtras {
        /**
         * Filters a null source the same way, leaving an empty record.
         */
        override fun toExtraRecord(): Map<String, String> {
            return mutableMapOf<String, String?>(
                "source" to source
            ).mapNotNull { (k, v) ->
                v?.let { Pair(k, it) }
            }.toMap()
        }
    }

    @get:JvmName("contileSponsorsAndPrivacy")
    val contileSponsorsAndPrivacy: EventMetricType<ContileSponsorsAndPrivacyExtra> by lazy {
        // Goes only to "events", not to "topsites-impression", even though it concerns a contile
        // tile.
        EventMetricType(
            CommonMetricData(
                category = "top_sites",
                name = "contile_sponsors_and_privacy",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf(
                "source"
            )
        )
    }

    /**
     * Recorded when the settings entry of a contile tile is tapped.
     */
    data class ContileSettingsExtra(
        val source: String? = null,
    ) : EventExtras {
        /**
         * The single optional "source" key, dropped when null.
         */
        override fun toExtraRecord(): Map<String, String> {
            return mutableMapOf<String, String?>(
                "source" to source
            ).mapNotNull { (k, v) ->
                v?.let { Pair(k, it) }
            }.toMap()
        }
    }

    @get:JvmName("contileSettings")
    val contileSettings: EventMetricType<ContileSettingsExtra> by lazy {
        // Records into "events" alone, with "source" as its only extra.
        EventMetricType(
            CommonMetricData(
                category = "top_sites",
                name = "contile_settings",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf(
                "source"
            )
        )
    }

    /**
     * Recorded when a contile tile is clicked.
     */
    data class ContileClickExtra(
        val position: Int? = null,
        val source: String? = null,
    ) : EventExtras {
        /**
         * Same conversion as the impression extras: ContileClickExtra(position = 0) gives
         * {position=0}, because only a null position is omitted.
         */
        override fun toExtraRecord(): Map<String, String> {
            return mutableMapOf<String, String?>(
                "position" to position?.toString(),
                "source" to source
            ).mapNotNull { (k, v) ->
                v?.let { Pair(k, it) }
            }.toMap()
        }
    }

    @get:JvmName("contileClick")
    val contileClick: EventMetricType<ContileClickExtra> by lazy {
        // Like contileImpression, this event is stored for both pings, so a click is also reported
        // with the impression ping's contile values.
        EventMetricType(
            CommonMetricData(
                category = "top_sites",
                name = "contile_click",
                sendInPings = listOf("events", "topsites-impression"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf(
                "position", "source"
            )
        )
    }
}
