/*
 * Holds one enabled flag resolved from the experiment variables, with the defaults object
 * supplying the fallback when the variable is absent.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

/**
 * Feature flag for migrating the onboarding state.
 * Disabled by default.
 */
class MigrateOnboardingState(
    val _variables: Variables,
) : FMLFeatureInterface {

    val _defaults = Defaults()

    data class Defaults(
        val enabled: Boolean = false,
    )

    /**
     * Computed on first access and cached, so toJSONObject serializes this same value.
     */
    val enabled: Boolean by lazy {
        _variables.getBool("enabled") ?: _defaults.enabled
    }

    override fun toJSONObject(): JSONObject {
        return JSONObject(
            mapOf(
                "enabled" to enabled,
            ),
        )
    }
}
