/*
 * Holds the Wayback Machine feature's on/off flag from Nimbus variables and returns it as JSON.
 * The flag is off unless the enabled variable is set to true.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

/**
 * Config for the Wayback Machine feature
 */
class WaybackMachine(val _variables: Variables) : FMLFeatureInterface {

    val _defaults = Defaults()

    data class Defaults(
        val enabled: Boolean = false,
    )

    /**
     * Evaluated only on the first read, so later changes to the variables do not reach this
     * instance.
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
