/*
 * Declares Glean metrics for the Settings > Customize screen: two lazily built event metrics in
 * the events ping, one of which carries the chosen shortcut item and toolbar type, and a boolean
 * in the metrics ping for the dynamic toolbar setting.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.BooleanMetricType
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType
import mozilla.telemetry.glean.private.NoExtras

/**
 * Settings > Customize.
 */
object CustomizationSettings {

    /**
     * Selection of a toolbar shortcut.
     */
    data class ToolbarShortcutSelectionExtra(
        /**
         * Which item was selected.
         */
        val item: String? = null,

        /**
         * Which toolbar type is selected.
         */
        val toolbarType: String? = null
    ) : EventExtras {
        /**
         * Property names are camelCase but the map keys are snake_case, so toolbarType is sent as
         * "toolbar_type"; null fields are skipped, so ToolbarShortcutSelectionExtra(item = "x")
         * yields only {item=x}.
         */
        override fun toExtraRecord() = mutableMapOf<String, String>().apply {
            item?.let { set("item", it) }
            toolbarType?.let { set("toolbar_type", it) }
        }
    }

    @get:JvmName("toolbarShortcutSelection")
    val toolbarShortcutSelection by lazy {
        // These allowed keys must match the ones ToolbarShortcutSelectionExtra.toExtraRecord
        // writes, including the snake_case toolbar_type.
        EventMetricType<ToolbarShortcutSelectionExtra>(
            CommonMetricData(
                category = "customization_settings",
                name = "toolbar_shortcut_selection",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("item", "toolbar_type")
        )
    }

    @get:JvmName("appIconSelectionTapped")
    val appIconSelectionTapped by lazy {
        // Event without extras, so it records only that the app icon selection was tapped and
        // when.
        EventMetricType<NoExtras>(
            CommonMetricData(
                category = "customization_settings",
                name = "app_icon_selection_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf()
        )
    }

    @get:JvmName("dynamicToolbar")
    val dynamicToolbar by lazy {
        // APPLICATION lifetime keeps the last value set for the whole app run instead of clearing
        // it after each metrics ping, so a value set once still appears in later pings until it is
        // set again.
        BooleanMetricType(
            CommonMetricData(
                category = "customization_settings",
                name = "dynamic_toolbar",
                sendInPings = listOf("metrics"),
                lifetime = Lifetime.APPLICATION,
                disabled = false,
                null,
                false
            )
        )
    }
}
