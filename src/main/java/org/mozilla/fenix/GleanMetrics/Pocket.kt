/*
 * Declares the telemetry metrics for recommendation events on the home screen as lazily built
 * Glean metric objects inside one singleton. Each event metric uses the category "pocket", a
 * snake_case name, the "events" ping and ping lifetime. Where an event carries extras, a matching
 * data class has a toExtraRecord that turns its non-null fields into a string map, keyed by the
 * names listed in that metric's constructor. Callers read a property, which builds the metric on
 * first access, then record an event with an extras instance or with NoExtras. A separate text
 * metric goes to the "spoc" ping instead.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras
import mozilla.telemetry.glean.private.TextMetricType

/**
 * The suppressions turn off lint rules on class and property naming, so the metric names can keep
 * their current form.
 */
@Suppress("ClassNaming", "ktlint:standard:property-naming")
object Pocket {
    /**
     * Extras for homeRecsCategoryClicked. Every field is an optional String, so a count such as
     * selectedTotal must be turned into text by the caller before recording.
     */
    data class HomeRecsCategoryClickedExtra(
        val `categoryName`: String? = null,
        val `newState`: String? = null,
        val `selectedTotal`: String? = null
    ) : EventExtras {
        /**
         * Builds a fresh map and adds only the non-null fields, so an instance with all defaults
         * yields an empty map. For example, categoryName "news" with newState "selected" gives
         * {category_name=news, new_state=selected}.
         */
        override fun toExtraRecord(): Map<String, String> {
            return mutableMapOf<String, String>().apply {
                this@HomeRecsCategoryClickedExtra.categoryName?.let { set("category_name", it) }
                this@HomeRecsCategoryClickedExtra.newState?.let { set("new_state", it) }
                this@HomeRecsCategoryClickedExtra.selectedTotal?.let { set("selected_total", it) }
            }
        }
    }

    /**
     * A pocket story recommendation category click event.
     *  - category_name: The name of the category.
     *  - new_state: The new state of this category.
     *  - selected_total: How many categories are currently selected.
     */
    @get:JvmName("homeRecsCategoryClicked")
    val homeRecsCategoryClicked: EventMetricType<HomeRecsCategoryClickedExtra> by lazy {
        // Because of by lazy, this instance is built once, on the first read, with Kotlin's
        // default synchronized initialisation, and every caller shares it. The final list names
        // the extra keys the event accepts, and it must stay in step with toExtraRecord.
        EventMetricType<HomeRecsCategoryClickedExtra>(
            CommonMetricData(
                category = "pocket",
                name = "home_recs_category_clicked",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("category_name", "new_state", "selected_total")
        )
    }

    /**
     * A pocket story recommendation discover click event
     */
    @get:JvmName("homeRecsDiscoverClicked")
    val homeRecsDiscoverClicked: EventMetricType<NoExtras> by lazy {
        // Takes NoExtras and an empty key list, so this event is recorded with no extra data.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "pocket",
                name = "home_recs_discover_clicked",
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
     * A pocket story recommendation "learn more" click event
     */
    @get:JvmName("homeRecsLearnMoreClicked")
    val homeRecsLearnMoreClicked: EventMetricType<NoExtras> by lazy {
        // Same shape as homeRecsDiscoverClicked, differing only in the metric name.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "pocket",
                name = "home_recs_learn_more_clicked",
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
     * Has a single optional extra; when source is null, the event carries no extras at all.
     */
    data class HomeRecsShownExtra(
        val `source`: String? = null
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            return mutableMapOf<String, String>().apply {
                this@HomeRecsShownExtra.source?.let { set("source", it) }
            }
        }
    }

    /**
     * A pocket story recommendation section shown event
     */
    @get:JvmName("homeRecsShown")
    val homeRecsShown: EventMetricType<HomeRecsShownExtra> by lazy {
        // The only allowed key here is "source", which matches the one key HomeRecsShownExtra can
        // emit.
        EventMetricType<HomeRecsShownExtra>(
            CommonMetricData(
                category = "pocket",
                name = "home_recs_shown",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("source")
        )
    }

    /**
     * The camelCase property spocId maps to the snake_case key "spoc_id". Renaming a field means
     * changing both the mapping in toExtraRecord and the metric's key list.
     */
    data class HomeRecsSpocClickedExtra(
        val `position`: String? = null,
        val `spocId`: String? = null,
        val `timesShown`: String? = null
    ) : EventExtras {
        /**
         * Example: position "3", spocId null and timesShown "1" produce {position=3,
         * times_shown=1}, leaving spoc_id out rather than sending an empty value.
         */
        override fun toExtraRecord(): Map<String, String> {
            return mutableMapOf<String, String>().apply {
                this@HomeRecsSpocClickedExtra.position?.let { set("position", it) }
                this@HomeRecsSpocClickedExtra.spocId?.let { set("spoc_id", it) }
                this@HomeRecsSpocClickedExtra.timesShown?.let { set("times_shown", it) }
            }
        }
    }

    /**
     * A pocket spoc story recommendation click event
     */
    @get:JvmName("homeRecsSpocClicked")
    val homeRecsSpocClicked: EventMetricType<HomeRecsSpocClickedExtra> by lazy {
        EventMetricType<HomeRecsSpocClickedExtra>(
            CommonMetricData(
                category = "pocket",
                name = "home_recs_spoc_clicked",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("position", "spoc_id", "times_shown")
        )
    }

    /**
     * Its fields and key mapping match HomeRecsSpocClickedExtra, but it is a distinct type, so an
     * instance of one cannot be passed to the other event.
     */
    data class HomeRecsSpocShownExtra(
        val `position`: String? = null,
        val `spocId`: String? = null,
        val `timesShown`: String? = null
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            return mutableMapOf<String, String>().apply {
                this@HomeRecsSpocShownExtra.position?.let { set("position", it) }
                this@HomeRecsSpocShownExtra.spocId?.let { set("spoc_id", it) }
                this@HomeRecsSpocShownExtra.timesShown?.let { set("times_shown", it) }
            }
        }
    }

    /**
     * A pocket spoc story recommendation impression event
     */
    @get:JvmName("homeRecsSpocShown")
    val homeRecsSpocShown: EventMetricType<HomeRecsSpocShownExtra> by lazy {
        // Shares its key list with homeRecsSpocClicked, and both must list the three keys that
        // their extras classes write.
        EventMetricType<HomeRecsSpocShownExtra>(
            CommonMetricData(
                category = "pocket",
                name = "home_recs_spoc_shown",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("position", "spoc_id", "times_shown")
        )
    }

    /**
     * Carries source alongside position and timesShown, where the spoc extras carry spocId
     * instead.
     */
    data class HomeRecsStoryClickedExtra(
        val `position`: String? = null,
        val `source`: String? = null,
        val `timesShown`: String? = null
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            return mutableMapOf<String, String>().apply {
                this@HomeRecsStoryClickedExtra.position?.let { set("position", it) }
                this@HomeRecsStoryClickedExtra.source?.let { set("source", it) }
                this@HomeRecsStoryClickedExtra.timesShown?.let { set("times_shown", it) }
            }
        }
    }

    /**
     * A pocket story recommendation click event
     */
    @get:JvmName("homeRecsStoryClicked")
    val homeRecsStoryClicked: EventMetricType<HomeRecsStoryClickedExtra> by lazy {
        // Lists "source" rather than "spoc_id", matching what HomeRecsStoryClickedExtra writes.
        EventMetricType<HomeRecsStoryClickedExtra>(
            CommonMetricData(
                category = "pocket",
                name = "home_recs_story_clicked",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("position", "source", "times_shown")
        )
    }

    /**
     * Shim metric sent in the spoc ping
     */
    @get:JvmName("spocShim")
    val spocShim: TextMetricType by lazy {
        // A text metric, not an event: it takes no key list, is sent only in the "spoc" ping, and
        // is the only metric here whose last positional CommonMetricData argument is false rather
        // than true.
        TextMetricType(
            CommonMetricData(
                category = "pocket",
                name = "spoc_shim",
                sendInPings = listOf("spoc"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                false
            )
        )
    }
}
