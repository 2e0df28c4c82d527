package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

@Suppress("FunctionName", "LargeClass")
class TabGroupsOnboarding(
    val _variables: Variables,
) : FMLFeatureInterface {
    val _defaults = Defaults()

    /**
     * Whether or not the Tab Groups Onboarding should be enabled
     */
    val enabled: Boolean by lazy {
        // Cached after first access; a missing "enabled" variable yields the default.
        _variables.getBool("enabled")
            ?: _defaults.enabled
    }
    override fun toJSONObject(): JSONObject {
        return JSONObject(mapOf(
            "enabled" to enabled
        ))
    }
    /**
     * Defaults to true, so onboarding is shown when the variable is absent.
     */
    data class Defaults(
        /**
         * Whether or not the Tab Groups Onboarding should be enabled
         */
        val enabled: Boolean = true
    )
}
