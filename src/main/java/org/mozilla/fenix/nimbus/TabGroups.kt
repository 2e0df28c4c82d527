package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

@Suppress("FunctionName", "LargeClass")
class TabGroups(
    val _variables: Variables,
) : FMLFeatureInterface {
    val _defaults = Defaults()

    /**
     * Whether or not the Tab Groups feature should be enabled
     */
    val enabled: Boolean by lazy {
        // Read once and cached; a null from Variables falls back to the default.
        _variables.getBool("enabled")
            ?: _defaults.enabled
    }
    override fun toJSONObject(): JSONObject {
        return JSONObject(mapOf(
            "enabled" to enabled
        ))
    }
    /**
     * Defaults to true, so when no "enabled" variable is present, Tab Groups stays on.
     */
    data class Defaults(
        /**
         * Whether or not the Tab Groups feature should be enabled
         */
        val enabled: Boolean = true
    )
}
