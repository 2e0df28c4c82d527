package org.mozilla.fenix.GleanMetrics

import mozilla.telemetry.glean.internal.CommonMetricData
import mozilla.telemetry.glean.internal.Lifetime
import mozilla.telemetry.glean.private.EventExtras
import mozilla.telemetry.glean.private.EventMetricType

/**
 * Events relating to the Context Menu.
 */
public object ContextMenu {
    /**
     * Records the item named that was tapped when a context menu is displayed.  
     *
     * Lifetime: Ping  
     * Disabled: false  
     * Extras:  
     *   * named: The name of the item  
     */
    @Suppress("NAME_SHADOWING")
    @get:JvmName("itemTapped")
    public val itemTapped: EventMetricType<ItemTappedExtra> by lazy {
        // Created once, on first access, and reused after that. The single key "named" must match
        // the key that toExtraRecord writes.
        EventMetricType<ItemTappedExtra>(
            CommonMetricData(
                category = "context_menu",
                name = "item_tapped",
                sendInPings = listOf("events"),
                lifetime = Lifetime.PING,
                disabled = false,
                null,
                true
            ),
            listOf("named")
)
    }

    /**
     * Extra keys for the [itemTapped] event.
     */
    data class ItemTappedExtra(
        /**
        * The name of the item
        */
        val named: String? = null
    ) : EventExtras {
        /**
         * A null named is left out rather than stored as text. ItemTappedExtra() yields an empty
         * map, and ItemTappedExtra("Copy link") yields {named=Copy link}.
         */
        override fun toExtraRecord(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            if (this.named != null) {
                map["named"] = this.named
            }
            return map
        }
    }
}
