/*
 * Declares the Glean telemetry for the AI controls settings: four event metrics with typed extras,
 * one event without extras, and one labeled boolean metric. Each Extra class turns its non-null
 * fields into a string map for its event, and a null field simply leaves its key out. Event
 * metrics are built lazily on the first call to their accessor and then reused; they go to the
 * "events" ping. The labeled boolean wraps a shared BooleanMetricType template and goes to the
 * "metrics" ping.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.LabeledMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.BooleanMetricType
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.LabeledMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * Metrics for the "genai.ai_controls" category.
 */
object GenaiAiControls {

    /**
     * Carries the one optional extra for featureLinkClick; its key "link" matches the key list
     * given to that event's metric.
     */
    data class FeatureLinkClickExtra(
        val link: String? = null
        ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            // A null link adds nothing, so FeatureLinkClickExtra() produces an empty map.
            this.link?.let { map["link"] = it }
            return map
        }
    }

    /**
     * Extra for featurePrefChange with two keys that can each be set or left out.
     */
    data class FeaturePrefChangeExtra(
        val feature: String? = null,
        val selection: String? = null
        ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            // Each field is checked on its own. For example, feature = "x" with selection = null
            // gives {"feature": "x"}.
            this.feature?.let { map["feature"] = it }
            this.selection?.let { map["selection"] = it }
            return map
        }
    }

    data class GlobalPrefConfirmationClickExtra(
        val element: String? = null
        ) : EventExtras {
        /**
         * Same pattern as the other extras: at most one entry, keyed "element".
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            this.element?.let { map["element"] = it }
            return map
        }
    }

    data class GlobalPrefToggleExtra(
        val block: Boolean? = null
        ) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            // The Boolean becomes its string form, so block = true is recorded as "true", block =
            // false as "false", and null leaves "block" out.
            this.block?.let { map["block"] = it .toString() }
            return map
        }
    }

    /**
     * The lazy delegate creates the metric once, on the first featureLinkClick() call, and every
     * later call returns that same instance.
     */
    private val featureLinkClickMetric by lazy {
        // The second argument lists the extra keys this event accepts. Every key that
        // FeatureLinkClickExtra.toExtraRecord can emit appears in it.
        EventMetricType<FeatureLinkClickExtra>(
            CommonMetricData(
                category = "genai.ai_controls",
                name = "feature_link_click",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ), 
            listOf("link")
        )
    }
    /**
     * A link in AI Controls has been clicked
     */
    fun featureLinkClick(): EventMetricType<FeatureLinkClickExtra> = featureLinkClickMetric

    /**
     * Lazily built, like the other events, and declares both "feature" and "selection" as extra
     * keys.
     */
    private val featurePrefChangeMetric by lazy {
        EventMetricType<FeaturePrefChangeExtra>(
            CommonMetricData(
                category = "genai.ai_controls",
                name = "feature_pref_change",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ), 
            listOf("feature", "selection")
        )
    }
    /**
     * A feature preference has been changed
     */
    fun featurePrefChange(): EventMetricType<FeaturePrefChangeExtra> = featurePrefChangeMetric

    /**
     * Features which have a preference set in the toggle.
     *   The label is one of the features that supports this preference.
     *   The value is whether the preference is set ('true') or unset ('false'). 
     */
    private val featuresBlockedLabel = BooleanMetricType(
        CommonMetricData(
            category = "genai.ai_controls",
            name = "features_blocked",
            sendInPings = listOf("metrics"),
            lifetime = Lifetime.PING,
            disabled = false,
            dynamicLabel = null,
            false
        )
    )
    /**
     * Each label stands for one feature and gets its own boolean taken from the
     * featuresBlockedLabel template. The final null gives no fixed label list here. That template
     * is built eagerly, unlike the lazy metrics around it.
     */
    val featuresBlocked: LabeledMetricType<BooleanMetricType> by lazy {
        LabeledMetricType(
            LabeledMetricData.Common(
                CommonMetricData(
                    category = "genai.ai_controls",
                    name = "features_blocked",
                    sendInPings = listOf("metrics"),
                    lifetime = Lifetime.PING,
                    disabled = false
                )
            ),
            featuresBlockedLabel,
            null
        )
    }

    /**
     * Event for clicks in the confirmation modal; the clicked element goes in the "element" extra.
     */
    private val globalPrefConfirmationClickMetric by lazy {
        EventMetricType<GlobalPrefConfirmationClickExtra>(
            CommonMetricData(
                category = "genai.ai_controls",
                name = "global_pref_confirmation_click",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ), 
            listOf("element")
        )
    }
    /**
     * A button in the global preference changed confirmation modal was clicked
     */
    fun globalPrefConfirmationClick(): EventMetricType<GlobalPrefConfirmationClickExtra> = globalPrefConfirmationClickMetric

    /**
     * Typed with NoExtras and an empty key list, so this event is recorded without extra data.
     */
    private val globalPrefConfirmationShownMetric by lazy {
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "genai.ai_controls",
                name = "global_pref_confirmation_shown",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ), 
            listOf()
        )
    }
    /**
     * The global preference changed confirmation modal was shown
     */
    fun globalPrefConfirmationShown(): EventMetricType<NoExtras> = globalPrefConfirmationShownMetric

    /**
     * Event for the global blocking toggle; its single extra "block" holds the Boolean as a
     * string.
     */
    private val globalPrefToggleMetric by lazy {
        EventMetricType<GlobalPrefToggleExtra>(
            CommonMetricData(
                category = "genai.ai_controls",
                name = "global_pref_toggle",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                dynamicLabel = null,
                true
            ), 
            listOf("block")
        )
    }
    /**
     * The user changes the global blocking preference
     */
    fun globalPrefToggle(): EventMetricType<GlobalPrefToggleExtra> = globalPrefToggleMetric
}
