package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * Metrics related to the awesome bar.
 */
object Awesomebar {
  /**
   * A bookmark suggestion is clicked
   */
  @get:JvmName("bookmarkSuggestionClicked")
  val bookmarkSuggestionClicked: EventMetricType<NoExtras> by lazy { EventMetricType<NoExtras>(
    CommonMetricData("awesomebar", "bookmark_suggestion_clicked", listOf("events"), Lifetime.PING, false, null, true),
    emptyList()
    ) }

  /**
   * A clipboard suggestion is clicked
   */
  @get:JvmName("clipboardSuggestionClicked")
  val clipboardSuggestionClicked: EventMetricType<NoExtras> by lazy { EventMetricType<NoExtras>(
    CommonMetricData("awesomebar", "clipboard_suggestion_clicked", listOf("events"), Lifetime.PING, false, null, true),
    emptyList()
    ) }

  /**
   * A history suggestion is clicked
   */
  @get:JvmName("historySuggestionClicked")
  val historySuggestionClicked: EventMetricType<NoExtras> by lazy { EventMetricType<NoExtras>(
    CommonMetricData("awesomebar", "history_suggestion_clicked", listOf("events"), Lifetime.PING, false, null, true),
    emptyList()
    ) }

  /**
   * Captures non-sponsored suggestion clicks.
   *   provider - The name of the provider used to source the suggestion
   */
  @Suppress("ClassNaming")
  data class NonSponsoredSuggestionClickedExtra(
    val provider: String? = null
  ) : EventExtras {

    /**
     * Only the "provider" key is ever written. With provider null the returned map is empty.
     */
    override fun toExtraRecord(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        this.provider?.let {
            map.put("provider", it)
        }
        return map
    }
  }
  /**
   * The lazy delegate builds the metric once, on first access. JvmName gives Java callers
   * nonSponsoredSuggestionClicked() instead of getNonSponsoredSuggestionClicked().
   */
  @get:JvmName("nonSponsoredSuggestionClicked")
  val nonSponsoredSuggestionClicked: EventMetricType<NonSponsoredSuggestionClickedExtra> by lazy { EventMetricType<NonSponsoredSuggestionClickedExtra>(
    CommonMetricData("awesomebar", "non_sponsored_suggestion_clicked", listOf("events"), Lifetime.PING, false, null, true),
    listOf("provider")
    ) }

  /**
   * Captures impressions of non-sponsored suggestions (when suggestion is displayed).
   *   provider - The name of the provider used to source the suggestion
   */
  @Suppress("ClassNaming")
  data class NonSponsoredSuggestionImpressedExtra(
    val provider: String? = null
  ) : EventExtras {

    /**
     * Same shape as the clicked extra. The key must stay "provider" to match listOf("provider") on
     * nonSponsoredSuggestionImpressed.
     */
    override fun toExtraRecord(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        this.provider?.let {
            map.put("provider", it)
        }
        return map
    }
  }
  /**
   * The "awesomebar" category and this snake_case name together identify the event. Lifetime.PING
   * means stored events are cleared once the "events" ping is sent.
   */
  @get:JvmName("nonSponsoredSuggestionImpressed")
  val nonSponsoredSuggestionImpressed: EventMetricType<NonSponsoredSuggestionImpressedExtra> by lazy { EventMetricType<NonSponsoredSuggestionImpressedExtra>(
    CommonMetricData("awesomebar", "non_sponsored_suggestion_impressed", listOf("events"), Lifetime.PING, false, null, true),
    listOf("provider")
    ) }

  /**
   * Capture search attempts where a user selects the View Open Tabs suggestion.
   */
  @get:JvmName("openedTabSuggestionClicked")
  val openedTabSuggestionClicked: EventMetricType<NoExtras> by lazy { EventMetricType<NoExtras>(
    CommonMetricData("awesomebar", "opened_tab_suggestion_clicked", listOf("events"), Lifetime.PING, false, null, true),
    emptyList()
    ) }

  /**
   * Capture user engagement with an optimized suggestion card.
   *   card_type - The card type for this suggestion
   */
  @Suppress("ClassNaming")
  data class OptimizedSuggestionCardClickedExtra(
    val cardType: String? = null,
    val extra: String? = null
  ) : EventExtras {

    /**
     * The properties are camelCase but the record keys are snake_case. "card_type" and "extra"
     * must match the allowed keys in listOf("card_type", "extra") on the metric below, so rename
     * both or neither.
     */
    override fun toExtraRecord(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        // A null field is left out of the map rather than stored as an empty string. A
        // default-constructed extra therefore yields an empty map, and a map with only "extra" is
        // possible.
        this.cardType?.let {
            map.put("card_type", it)
        }
        this.extra?.let {
            map.put("extra", it)
        }
        return map
    }
  }
  /**
   * The second argument lists the extra keys this event accepts. It must stay in step with the
   * keys written by toExtraRecord in OptimizedSuggestionCardClickedExtra.
   */
  @get:JvmName("optimizedSuggestionCardClicked")
  val optimizedSuggestionCardClicked: EventMetricType<OptimizedSuggestionCardClickedExtra> by lazy { EventMetricType<OptimizedSuggestionCardClickedExtra>(
    CommonMetricData("awesomebar", "optimized_suggestion_card_clicked", listOf("events"), Lifetime.PING, false, null, true),
    listOf("card_type", "extra")
    ) }

  /**
   * Capture impressions of an optimized suggestion card (when suggestion is displayed).
   *   card_type - The card type for this suggestion
   */
  @Suppress("ClassNaming")
  data class OptimizedSuggestionCardDisplayedExtra(
    val cardType: String? = null,
    val extra: String? = null
  ) : EventExtras {

    /**
     * Same keys and null handling as OptimizedSuggestionCardClickedExtra, so both card events
     * carry comparable records.
     */
    override fun toExtraRecord(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        this.cardType?.let {
            map.put("card_type", it)
        }
        this.extra?.let {
            map.put("extra", it)
        }
        return map
    }
  }
  /**
   * Allowed keys match those written by OptimizedSuggestionCardDisplayedExtra.toExtraRecord.
   */
  @get:JvmName("optimizedSuggestionCardDisplayed")
  val optimizedSuggestionCardDisplayed: EventMetricType<OptimizedSuggestionCardDisplayedExtra> by lazy { EventMetricType<OptimizedSuggestionCardDisplayedExtra>(
    CommonMetricData("awesomebar", "optimized_suggestion_card_displayed", listOf("events"), Lifetime.PING, false, null, true),
    listOf("card_type", "extra")
    ) }

  /**
   * A recent search suggestion is clicked
   *   position - The position of the suggestion within the list of displayed recent search suggestions
   */
  @Suppress("ClassNaming")
  data class RecentSearchSuggestionClickedExtra(
    val position: Int? = null
  ) : EventExtras {

    /**
     * The record holds only strings, so the Int is converted with toString. Position 3 becomes
     * "3", and any negative value passes through unchanged, e.g. -1 becomes "-1".
     */
    override fun toExtraRecord(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        this.position?.let {
            map.put("position", it.toString())
        }
        return map
    }
  }
  /**
   * The allowed keys name only "position", matching what RecentSearchSuggestionClickedExtra
   * writes.
   */
  @get:JvmName("recentSearchSuggestionClicked")
  val recentSearchSuggestionClicked: EventMetricType<RecentSearchSuggestionClickedExtra> by lazy { EventMetricType<RecentSearchSuggestionClickedExtra>(
    CommonMetricData("awesomebar", "recent_search_suggestion_clicked", listOf("events"), Lifetime.PING, false, null, true),
    listOf("position")
    ) }

  /**
   * Recent search suggestions are displayed
   *   count - The number of displayed recent searches
   */
  @Suppress("ClassNaming")
  data class RecentSearchSuggestionsDisplayedExtra(
    val count: Int? = null
  ) : EventExtras {

    /**
     * Zero is still recorded: count 0 becomes "0". Only a null count drops the key.
     */
    override fun toExtraRecord(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        this.count?.let {
            map.put("count", it.toString())
        }
        return map
    }
  }
  /**
   * The allowed keys name only "count", matching what RecentSearchSuggestionsDisplayedExtra
   * writes.
   */
  @get:JvmName("recentSearchSuggestionsDisplayed")
  val recentSearchSuggestionsDisplayed: EventMetricType<RecentSearchSuggestionsDisplayedExtra> by lazy { EventMetricType<RecentSearchSuggestionsDisplayedExtra>(
    CommonMetricData("awesomebar", "recent_search_suggestions_displayed", listOf("events"), Lifetime.PING, false, null, true),
    listOf("count")
    ) }

  /**
   * Capture search attempts where a user selects the search action instead of an actual
   * suggestion.
   */
  @get:JvmName("searchActionClicked")
  val searchActionClicked: EventMetricType<NoExtras> by lazy { EventMetricType<NoExtras>(
    CommonMetricData("awesomebar", "search_action_clicked", listOf("events"), Lifetime.PING, false, null, true),
    emptyList()
    ) }

  /**
   * Capture search attempts where a user selects one of the default search suggestions.
   */
  @get:JvmName("searchSuggestionClicked")
  val searchSuggestionClicked: EventMetricType<NoExtras> by lazy { EventMetricType<NoExtras>(
    CommonMetricData("awesomebar", "search_suggestion_clicked", listOf("events"), Lifetime.PING, false, null, true),
    emptyList()
    ) }

  /**
   * Capture search attempts where a user selects a suggestion to use with a different search
   * engine.
   */
  @get:JvmName("searchTermSuggestionClicked")
  val searchTermSuggestionClicked: EventMetricType<NoExtras> by lazy { EventMetricType<NoExtras>(
    CommonMetricData("awesomebar", "search_term_suggestion_clicked", listOf("events"), Lifetime.PING, false, null, true),
    emptyList()
    ) }

  /**
   * Capture sponsored suggestion clicks.
   *   provider - The name of the provider used to source the suggestion
   */
  @Suppress("ClassNaming")
  data class SponsoredSuggestionClickedExtra(
    val provider: String? = null
  ) : EventExtras {

    /**
     * Writes "provider" only when set. A sponsored click with no provider produces an empty map.
     */
    override fun toExtraRecord(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        this.provider?.let {
            map.put("provider", it)
        }
        return map
    }
  }
  /**
   * The "provider" key here is the only extra accepted for sponsored clicks.
   */
  @get:JvmName("sponsoredSuggestionClicked")
  val sponsoredSuggestionClicked: EventMetricType<SponsoredSuggestionClickedExtra> by lazy { EventMetricType<SponsoredSuggestionClickedExtra>(
    CommonMetricData("awesomebar", "sponsored_suggestion_clicked", listOf("events"), Lifetime.PING, false, null, true),
    listOf("provider")
    ) }

  /**
   * Capture impressions of sponsored suggestions (when suggestion is displayed).
   *   provider - The name of the provider used to source the suggestion
   */
  @Suppress("ClassNaming")
  data class SponsoredSuggestionImpressedExtra(
    val provider: String? = null
  ) : EventExtras {

    /**
     * A null provider drops the key rather than recording an empty value.
     */
    override fun toExtraRecord(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        this.provider?.let {
            map.put("provider", it)
        }
        return map
    }
  }
  @get:JvmName("sponsoredSuggestionImpressed")
  val sponsoredSuggestionImpressed: EventMetricType<SponsoredSuggestionImpressedExtra> by lazy { EventMetricType<SponsoredSuggestionImpressedExtra>(
    CommonMetricData("awesomebar", "sponsored_suggestion_impressed", listOf("events"), Lifetime.PING, false, null, true),
    listOf("provider")
    ) }

  /**
   * A top site suggestion is clicked
   *   position - The position of the site in the list of displayed top sites
   */
  @Suppress("ClassNaming")
  data class TopSiteSuggestionClickedExtra(
    val position: Int? = null
  ) : EventExtras {

    /**
     * Position is stringified as is. No range is enforced here, so whatever index the caller
     * passes is recorded.
     */
    override fun toExtraRecord(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        this.position?.let {
            map.put("position", it.toString())
        }
        return map
    }
  }
  /**
   * The single allowed key "position" must match TopSiteSuggestionClickedExtra.toExtraRecord.
   */
  @get:JvmName("topSiteSuggestionClicked")
  val topSiteSuggestionClicked: EventMetricType<TopSiteSuggestionClickedExtra> by lazy { EventMetricType<TopSiteSuggestionClickedExtra>(
    CommonMetricData("awesomebar", "top_site_suggestion_clicked", listOf("events"), Lifetime.PING, false, null, true),
    listOf("position")
    ) }

  /**
   * Top site suggestions are displayed
   *   count - The number of displayed top sites
   */
  @Suppress("ClassNaming")
  data class TopSiteSuggestionsDisplayedExtra(
    val count: Int? = null
  ) : EventExtras {

    /**
     * Count is stringified as is. Zero top sites becomes "0", while null omits the key.
     */
    override fun toExtraRecord(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        this.count?.let {
            map.put("count", it.toString())
        }
        return map
    }
  }
  /**
   * The single allowed key "count" must match TopSiteSuggestionsDisplayedExtra.toExtraRecord.
   */
  @get:JvmName("topSiteSuggestionsDisplayed")
  val topSiteSuggestionsDisplayed: EventMetricType<TopSiteSuggestionsDisplayedExtra> by lazy { EventMetricType<TopSiteSuggestionsDisplayedExtra>(
    CommonMetricData("awesomebar", "top_site_suggestions_displayed", listOf("events"), Lifetime.PING, false, null, true),
    listOf("count")
    ) }

  /**
   * A trending search suggestion is clicked
   *   position - The position of the suggestion within the list of displayed trending search suggestions
   */
  @Suppress("ClassNaming")
  data class TrendingSearchSuggestionClickedExtra(
    val position: Int? = null
  ) : EventExtras {

    /**
     * The "position" key must match listOf("position") on trendingSearchSuggestionClicked.
     */
    override fun toExtraRecord(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        this.position?.let {
            map.put("position", it.toString())
        }
        return map
    }
  }
  /**
   * Allowed key "position" pairs with TrendingSearchSuggestionClickedExtra.
   */
  @get:JvmName("trendingSearchSuggestionClicked")
  val trendingSearchSuggestionClicked: EventMetricType<TrendingSearchSuggestionClickedExtra> by lazy { EventMetricType<TrendingSearchSuggestionClickedExtra>(
    CommonMetricData("awesomebar", "trending_search_suggestion_clicked", listOf("events"), Lifetime.PING, false, null, true),
    listOf("position")
    ) }

  /**
   * Trending search suggestions are displayed
   *   count - The number of displayed trending searches
   */
  @Suppress("ClassNaming")
  data class TrendingSearchSuggestionsDisplayedExtra(
    val count: Int? = null
  ) : EventExtras {

    /**
     * A count of 0 is kept as "0". Only null leaves the map empty.
     */
    override fun toExtraRecord(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        this.count?.let {
            map.put("count", it.toString())
        }
        return map
    }
  }
  /**
   * Allowed key "count" pairs with TrendingSearchSuggestionsDisplayedExtra.
   */
  @get:JvmName("trendingSearchSuggestionsDisplayed")
  val trendingSearchSuggestionsDisplayed: EventMetricType<TrendingSearchSuggestionsDisplayedExtra> by lazy { EventMetricType<TrendingSearchSuggestionsDisplayedExtra>(
    CommonMetricData("awesomebar", "trending_search_suggestions_displayed", listOf("events"), Lifetime.PING, false, null, true),
    listOf("count")
    ) }
}
