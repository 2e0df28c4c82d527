/*
 * Defines four Glean event metrics for the search widget: taps on the Lens, New Tab and Voice
 * buttons, and the widget being added. Each metric is built lazily on first access and returned by
 * its getter so callers can record events. Every event is filed under "search_widget", is sent in
 * the "events" ping and allows only the "widget_type" extra key. Its paired extras class turns an
 * optional widget type into the map recorded with the event.
 */
package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType

/**
 * Glean event metrics for the search widget.
 */
object SearchWidget {
    /**
     * The lazy delegate builds the metric on the first lensButton() call and returns that same
     * instance afterwards. The allowed-key list must cover every key that LensButtonExtra can
     * emit.
     */
    private val lensButtonMetric: EventMetricType<LensButtonExtra> by lazy {
        EventMetricType<LensButtonExtra>(
            CommonMetricData("search_widget", "lens_button", listOf("events"), Lifetime.PING, false, null, true),
            listOf("widget_type")
        )
    }

    /**
     * Glean event for the Lens button.
     */
    fun lensButton(): EventMetricType<LensButtonExtra> = lensButtonMetric

    /**
     * A null widgetType yields an empty map, so the event is recorded with no extras. For example,
     * LensButtonExtra("small") yields {widget_type=small}.
     */
    data class LensButtonExtra(val widgetType: String? = null) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            widgetType?.let { map["widget_type"] = it }
            return map
        }
    }

    /**
     * Built lazily once, like lensButtonMetric, under the event name "new_tab_button".
     */
    private val newTabButtonMetric: EventMetricType<NewTabButtonExtra> by lazy {
        EventMetricType<NewTabButtonExtra>(
            CommonMetricData("search_widget", "new_tab_button", listOf("events"), Lifetime.PING, false, null, true),
            listOf("widget_type")
        )
    }

    /**
     * Glean event for the New Tab button.
     */
    fun newTabButton(): EventMetricType<NewTabButtonExtra> = newTabButtonMetric

    data class NewTabButtonExtra(val widgetType: String? = null) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            widgetType?.let { map["widget_type"] = it }
            return map
        }
    }

    /**
     * Built lazily once, like lensButtonMetric, under the event name "voice_button".
     */
    private val voiceButtonMetric: EventMetricType<VoiceButtonExtra> by lazy {
        EventMetricType<VoiceButtonExtra>(
            CommonMetricData("search_widget", "voice_button", listOf("events"), Lifetime.PING, false, null, true),
            listOf("widget_type")
        )
    }

    /**
     * Glean event for the Voice button.
     */
    fun voiceButton(): EventMetricType<VoiceButtonExtra> = voiceButtonMetric

    data class VoiceButtonExtra(val widgetType: String? = null) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            widgetType?.let { map["widget_type"] = it }
            return map
        }
    }

    /**
     * Recorded as "widget_added" and shares the single "widget_type" extra key with the button
     * events.
     */
    private val widgetAddedMetric: EventMetricType<WidgetAddedExtra> by lazy {
        EventMetricType<WidgetAddedExtra>(
            CommonMetricData("search_widget", "widget_added", listOf("events"), Lifetime.PING, false, null, true),
            listOf("widget_type")
        )
    }

    /**
     * Glean event when a widget is added.
     */
    fun widgetAdded(): EventMetricType<WidgetAddedExtra> = widgetAddedMetric

    /**
     * Maps widgetType the same way as LensButtonExtra, so a null value gives an empty extras map.
     */
    data class WidgetAddedExtra(val widgetType: String? = null) : EventExtras {
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            widgetType?.let { map["widget_type"] = it }
            return map
        }
    }
}
