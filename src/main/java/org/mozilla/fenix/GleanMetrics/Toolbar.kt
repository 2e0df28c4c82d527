package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType

/**
 * Metrics of the "toolbar" category.
 */
object Toolbar {
    /**
     * Built once, on the first buttonTapped() call; Kotlin's default lazy is synchronized, so
     * every caller gets the same instance.
     */
    private val buttonTappedLazy: Lazy<EventMetricType<ButtonTappedExtra>> = lazy { buttonTappedDelegateLambda0() }

    /**
     * Telemetry for when a toolbar button is tapped.
     */
    fun buttonTapped(): EventMetricType<ButtonTappedExtra> = buttonTappedLazy.value

    /**
     * Optional data sent with the button tapped event.
     */
    data class ButtonTappedExtra (
        /**
         * Catch-all extra property.
         */
        val extra: String? = null,
        /**
         * Which item was tapped.
         */
        val item: String? = null,
        /**
         * From where the item was accessed.
         */
        val source: String? = null,
        /**
         * Where the tapped item was displayed.
         */
        val surface: String? = null
    ) : EventExtras {
        /**
        * Convert the extra keys into a Map<String, String> that can be consumed by
        * [EventMetricType].
        *
        * @returns this structure as a Map containing `extraKey`: `extraValue` pairs.
        */

        override fun toExtraRecord(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        // Null fields are left out rather than sent as empty strings: ButtonTappedExtra(item =
        // "menu") yields only {"item": "menu"}, and an all-null extra yields an empty map.
        this.extra?.let { map["extra"] = it }
        this.item?.let { map["item"] = it }
        this.source?.let { map["source"] = it }
        this.surface?.let { map["surface"] = it }
        return map
    }
    }
    
    /**
     * The key list names the same four keys that toExtraRecord writes.
     */
    private fun buttonTappedDelegateLambda0(): EventMetricType<ButtonTappedExtra> =
        EventMetricType<ButtonTappedExtra>(
            CommonMetricData(
                category = "toolbar",
                name = "button_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("extra","item","source","surface")
        )
    
}
