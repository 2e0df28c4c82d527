package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

@Suppress("FunctionName", "LargeClass")
class TabGroupsStrip(
    val _variables: Variables,
) : FMLFeatureInterface {
    val _defaults = Defaults()

    /**
     * Whether or not the Tab Groups Strip should be enabled
     */
    val enabled: Boolean by lazy {
        // Read once and cached; null from Variables falls back to the false default.
        _variables.getBool("enabled")
            ?: _defaults.enabled
    }
    /**
     * Serializes the resolved value under the same key enabled reads, forcing its evaluation.
     */
    override fun toJSONObject(): JSONObject {
        return JSONObject(mapOf(
            "enabled" to enabled
        ))
    }
    data class Defaults(
        /**
         * Whether or not the Tab Groups Strip should be enabled
         */
        val enabled: Boolean = false
    )
}
