package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.BooleanMetricType
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.StringMetricType

/**
 * Holds the Glean metrics of the customize home category.
 */
@Suppress("LongMethod")
object CustomizeHome {

    /**
     * preference_toggled:
     *   Type: event
     *   Description: Records when a customize home preference is toggled.
     *   Extras:
     *     preference_key(String): Key of the preference that was toggled
     *     enabled(Boolean): The value of the preference after the toggle
     */
    @get:JvmName("preferenceToggled")
    val preferenceToggled: EventMetricType<PreferenceToggledExtra> by lazy {
        // Built on first access and then reused, since Kotlin's lazy is synchronized by default.
        // The extra key list must name each key that toExtraRecord can put, with the same
        // spelling, or those extras will not match the declared keys. PING lifetime holds recorded
        // events only until the events ping is sent.
        EventMetricType(
            CommonMetricData(
                category = "customize_home",
                name = "preference_toggled",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ),
            listOf("enabled", "preference_key")
        )
    }

    /**
     * Extra keys for the "preference_toggled" event.
     *
     * @property preferenceKey Key of the preference that was toggled
     * @property enabled The value of the preference after the toggle
     */
    data class PreferenceToggledExtra(
        val enabled: Boolean? = null,
        val preferenceKey: String? = null
    ) : EventExtras {
        /**
         * Null fields are left out rather than sent as empty strings, so PreferenceToggledExtra()
         * records the event with an empty extras map.
         */
        override fun toExtraRecord(): Map<String, String> = mutableMapOf<String, String>().apply {
            // The Boolean is sent in its text form, so enabled = false becomes "false" and is
            // still sent.
            enabled?.let { put("enabled", it.toString()) }
            // Example: preferenceKey = "pocket", enabled = true gives {"enabled" to "true",
            // "preference_key" to "pocket"}.
            preferenceKey?.let { put("preference_key", it) }
        }
    }

    /**
     * bookmarks:
     *   Type: boolean
     *   Description: Records the enabled-state of the Bookmarks section in the customize
     *     home page.
     */
    @get:JvmName("bookmarks")
    val bookmarks: BooleanMetricType by lazy {
        // APPLICATION lifetime keeps the last value set until the app process ends, so each
        // metrics ping repeats it without it being set again. The trailing unnamed flag is false
        // here, as for every boolean and string metric in this file, while the event passes true.
        BooleanMetricType(
            CommonMetricData(
                category = "customize_home",
                name = "bookmarks",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                dynamicLabel = null,
                false
            )
        )
    }

    /**
     * contile:
     *   Type: boolean
     *   Description: Records the setting’s state that shows contile.
     */
    @get:JvmName("contile")
    val contile: BooleanMetricType by lazy {
        // Listed in two pings, so one set() puts the same value in both the metrics ping and the
        // topsites-impression ping.
        BooleanMetricType(
            CommonMetricData(
                category = "customize_home",
                name = "contile",
                sendInPings = listOf(
                    "metrics",
                    "topsites-impression"
                ),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                dynamicLabel = null,
                false
            )
        )
    }

    /**
     * jump_back_in:
     *   Type: boolean
     *   Description: Records the enabled-state of the Jump Back In section in the customize
     *     home page.
     */
    @get:JvmName("jumpBackIn")
    val jumpBackIn: BooleanMetricType by lazy {
        BooleanMetricType(
            CommonMetricData(
                category = "customize_home",
                name = "jump_back_in",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                dynamicLabel = null,
                false
            )
        )
    }

    /**
     * most_visited_sites:
     *   Type: boolean
     *   Description: Records the enabled-state of the Most Visited Sites section in the
     *     customize home page.
     */
    @get:JvmName("mostVisitedSites")
    val mostVisitedSites: BooleanMetricType by lazy {
        BooleanMetricType(
            CommonMetricData(
                category = "customize_home",
                name = "most_visited_sites",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                dynamicLabel = null,
                false
            )
        )
    }

    /**
     * opening_screen:
     *   Type: string
     *   Description: Records the current opening screen.
     */
    @get:JvmName("openingScreen")
    val openingScreen: StringMetricType by lazy {
        // Uses the same lifetime and ping as the boolean metrics here, so the last opening screen
        // recorded stays in each metrics ping until the app restarts.
        StringMetricType(
            CommonMetricData(
                category = "customize_home",
                name = "opening_screen",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                dynamicLabel = null,
                false
            )
        )
    }

    /**
     * pocket:
     *   Type: boolean
     *   Description: Records the setting’s state that shows Pocket stories.
     */
    @get:JvmName("pocket")
    val pocket: BooleanMetricType by lazy {
        BooleanMetricType(
            CommonMetricData(
                category = "customize_home",
                name = "pocket",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                dynamicLabel = null,
                false
            )
        )
    }

    /**
     * recently_visited:
     *   Type: boolean
     *   Description: Records the enabled-state of the Recently Visited section in the
     *     customize home page.
     */
    @get:JvmName("recentlyVisited")
    val recentlyVisited: BooleanMetricType by lazy {
        BooleanMetricType(
            CommonMetricData(
                category = "customize_home",
                name = "recently_visited",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                dynamicLabel = null,
                false
            )
        )
    }

    /**
     * sponsored_pocket:
     *   Type: boolean
     *   Description: Records the setting’s state that shows sponsored Pocket stories.
     */
    @get:JvmName("sponsoredPocket")
    val sponsoredPocket: BooleanMetricType by lazy {
        BooleanMetricType(
            CommonMetricData(
                category = "customize_home",
                name = "sponsored_pocket",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                dynamicLabel = null,
                false
            )
        )
    }
}
