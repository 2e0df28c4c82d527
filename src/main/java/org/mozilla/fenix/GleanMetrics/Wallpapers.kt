/*
 * Defines the wallpaper telemetry events as Glean event metrics, each created lazily on first
 * access through a public property so that no metric object is built until it is read. Every event
 * goes to the "events" ping with ping lifetime. Events that carry extra data are paired with a
 * data class whose toExtraRecord turns its non-null fields into a string map. That map's keys are
 * the same names the metric lists as its allowed extra keys, so both sides must change together.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * Metrics regarding wallpapers.
 */
object Wallpapers {
    /**
     * The lazy delegate delays building the metric until the getter below first reads it. The key
     * list passed here has to match the keys written by LearnMoreLinkClickExtra.toExtraRecord.
     */
    private val learnMoreLinkClickDelegate = lazy {
        EventMetricType<LearnMoreLinkClickExtra>(
            CommonMetricData(
                category = "wallpapers",
                name = "learn_more_link_click",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
        ),
        listOf("collection_name", "url")
        )
    }
    /**
     * JvmName makes Java callers see learnMoreLinkClick() instead of getLearnMoreLinkClick(); the
     * same pattern repeats for each metric below.
     */
    @get:JvmName("learnMoreLinkClick")
    val learnMoreLinkClick: EventMetricType<LearnMoreLinkClickExtra>
        get() = learnMoreLinkClickDelegate.value
    
    data class LearnMoreLinkClickExtra(
        val collectionName: String? = null,
        val url: String? = null
    ) : EventExtras {
        /**
         * Null fields are left out of the map rather than stored as empty strings. For example,
         * LearnMoreLinkClickExtra(url = "u") yields only {"url" to "u"}, and an instance with no
         * arguments yields an empty map.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            if (collectionName != null) {
                map["collection_name"] = collectionName
            }
            if (url != null) {
                map["url"] = url
            }
            return map
        }
    }

    private val onboardingClosedDelegate = lazy {
        EventMetricType<OnboardingClosedExtra>(
            CommonMetricData(
                category = "wallpapers",
                name = "onboarding_closed",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
        ),
        listOf("is_selected")
        )
    }
    @get:JvmName("onboardingClosed")
    val onboardingClosed: EventMetricType<OnboardingClosedExtra>
        get() = onboardingClosedDelegate.value
    
    data class OnboardingClosedExtra(
        val isSelected: Boolean? = null
    ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            if (isSelected != null) {
                // The Boolean is stored through toString, so true becomes "true"; a null
                // isSelected omits the key entirely.
                map["is_selected"] = isSelected.toString()
            }
            return map
        }
    }

    private val onboardingExploreMoreClickDelegate = lazy {
        // Uses NoExtras together with an empty key list, so this event carries no extra data.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "wallpapers",
                name = "onboarding_explore_more_click",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
        ),
        emptyList()
        )
    }
    @get:JvmName("onboardingExploreMoreClick")
    val onboardingExploreMoreClick: EventMetricType<NoExtras>
        get() = onboardingExploreMoreClickDelegate.value

    /**
     * Built the same way as the explore-more event: NoExtras and no allowed extra keys.
     */
    private val onboardingOpenedDelegate = lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "wallpapers",
                name = "onboarding_opened",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
        ),
        emptyList()
        )
    }
    @get:JvmName("onboardingOpened")
    val onboardingOpened: EventMetricType<NoExtras>
        get() = onboardingOpenedDelegate.value

    private val wallpaperSelectedDelegate = lazy {
        EventMetricType<WallpaperSelectedExtra>(
            CommonMetricData(
                category = "wallpapers",
                name = "wallpaper_selected",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
        ),
        listOf("name", "source", "theme_collection")
        )
    }
    @get:JvmName("wallpaperSelected")
    val wallpaperSelected: EventMetricType<WallpaperSelectedExtra>
        get() = wallpaperSelectedDelegate.value
    
    /**
     * All three fields default to null, so callers can set any subset of them.
     */
    data class WallpaperSelectedExtra(
        val name: String? = null,
        val source: String? = null,
        val themeCollection: String? = null
    ) : EventExtras {
        /**
         * Each non-null field is written under its snake_case key. For example, name "a" and
         * themeCollection "c" with no source give {"name" to "a", "theme_collection" to "c"}.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            if (name != null) {
                map["name"] = name
            }
            if (source != null) {
                map["source"] = source
            }
            if (themeCollection != null) {
                map["theme_collection"] = themeCollection
            }
            return map
        }
    }

    private val wallpaperSettingsOpenedDelegate = lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "wallpapers",
                name = "wallpaper_settings_opened",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
        ),
        emptyList()
        )
    }
    /**
     * Like the other getters, this returns the same instance on every read once the lazy delegate
     * has been initialized.
     */
    @get:JvmName("wallpaperSettingsOpened")
    val wallpaperSettingsOpened: EventMetricType<NoExtras>
        get() = wallpaperSettingsOpenedDelegate.value
}
