package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

@Suppress("FunctionName", "LargeClass")
class SuppressSponsoredTopSites(
    val _variables: Variables,
) : FMLFeatureInterface {
    val _defaults = Defaults()

    /**
     * If true, sponsored top sites should be suppressed.
     */
    val enabled: Boolean by lazy {
        // Evaluated lazily and cached; with no "enabled" variable, sponsored top sites are not
        // suppressed, since the default is false.
        _variables.getBool("enabled")
            ?: _defaults.enabled
    }
    /**
     * The JSON key matches the key read by enabled.
     */
    override fun toJSONObject(): JSONObject {
        return JSONObject(mapOf(
            "enabled" to enabled
        ))
    }
    data class Defaults(
        /**
         * If true, sponsored top sites should be suppressed.
         */
        val enabled: Boolean = false
    )
}
