package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

@Suppress("FunctionName", "LargeClass")
class SuggestShippedDomains(
    val _variables: Variables,
) : FMLFeatureInterface {
    val _defaults = Defaults()

    /**
     * Whether or not the feature should be enabled
     */
    val enabled: Boolean by lazy {
        // Read once on first access and cached; when Variables has no "enabled" value, the default
        // below applies.
        _variables.getBool("enabled")
            ?: _defaults.enabled
    }
    /**
     * Serializing reads enabled, which fixes its cached value.
     */
    override fun toJSONObject(): JSONObject {
        return JSONObject(mapOf(
            "enabled" to enabled
        ))
    }
    data class Defaults(
        /**
         * Whether or not the feature should be enabled
         */
        val enabled: Boolean = false
    )
}
