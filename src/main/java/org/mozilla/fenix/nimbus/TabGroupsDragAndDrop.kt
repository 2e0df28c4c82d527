package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

@Suppress("FunctionName", "LargeClass")
class TabGroupsDragAndDrop(
    val _variables: Variables,
) : FMLFeatureInterface {
    val _defaults = Defaults()

    /**
     * Whether or not the Drag and Drop feature should be enabled
     */
    val enabled: Boolean by lazy {
        // Cached after first access; a missing "enabled" variable yields the false default.
        _variables.getBool("enabled")
            ?: _defaults.enabled
    }
    /**
     * Building the map reads enabled, using the same key it was read from.
     */
    override fun toJSONObject(): JSONObject {
        return JSONObject(mapOf(
            "enabled" to enabled
        ))
    }
    data class Defaults(
        /**
         * Whether or not the Drag and Drop feature should be enabled
         */
        val enabled: Boolean = false
    )
}
