package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType

/**
 * Metrics of the "toolbar_settings" category.
 */
object ToolbarSettings {
    /**
     * Created on the first changedPosition() call; later calls return the same instance.
     */
    private val changedPositionLazy: Lazy<EventMetricType<ChangedPositionExtra>> = lazy { changedPositionDelegateLambda0() }

    /**
     * Telemetry for when position is changed.
     */
    fun changedPosition(): EventMetricType<ChangedPositionExtra> = changedPositionLazy.value

    /**
     * Optional data sent with the changed position event.
     */
    data class ChangedPositionExtra (
        /**
         * The position of the toolbar.
         */
        val position: String? = null
    ) : EventExtras {
        /**
        * Convert the extra keys into a Map<String, String> that can be consumed by
        * [EventMetricType].
        *
        * @returns this structure as a Map containing `extraKey`: `extraValue` pairs.
        */

        override fun toExtraRecord(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        // A null position adds no entry, so ChangedPositionExtra() yields an empty map, while
        // ChangedPositionExtra(position = "top") yields {"position": "top"}.
        this.position?.let { map["position"] = it }
        return map
    }
    }
    
    /**
     * "position" here matches the only key that toExtraRecord writes.
     */
    private fun changedPositionDelegateLambda0(): EventMetricType<ChangedPositionExtra> =
        EventMetricType<ChangedPositionExtra>(
            CommonMetricData(
                category = "toolbar_settings",
                name = "changed_position",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("position")
        )
    
}
