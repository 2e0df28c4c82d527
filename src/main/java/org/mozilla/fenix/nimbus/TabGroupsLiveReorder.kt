package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

@Suppress("FunctionName", "LargeClass")
class TabGroupsLiveReorder(
    val _variables: Variables,
) : FMLFeatureInterface {
    val _defaults = Defaults()

    /**
     * Whether or not the Live Reorder feature should be enabled
     */
    val enabled: Boolean by lazy {
        // Read once and cached for this instance; null from Variables means the default applies.
        _variables.getBool("enabled")
            ?: _defaults.enabled
    }
    /**
     * The "enabled" key here matches the key read above, and calling this forces evaluation.
     */
    override fun toJSONObject(): JSONObject {
        return JSONObject(mapOf(
            "enabled" to enabled
        ))
    }
    data class Defaults(
        /**
         * Whether or not the Live Reorder feature should be enabled
         */
        val enabled: Boolean = false
    )
}
