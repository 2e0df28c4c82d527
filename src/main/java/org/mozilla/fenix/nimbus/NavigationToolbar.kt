package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class NavigationToolbar(
    val _variables: Variables,
) : FMLFeatureInterface {


    /**
     * Holds the fallback used when Nimbus gives no "enabled" value.
     */
    val _defaults: Defaults = Defaults()

    /**
     * Enables or disables the navigation toolbar.
     */
    @Suppress("UNUSED_PARAMETER")
    val enabled: Boolean by lazy {
        // A missing variable gives false. The value is cached on first access.
        _variables.getBool("enabled") ?: _defaults.enabled
    }

    /**
     *  Default values for the properties of this feature, used when Nimbus
     *  provides no value.
     */
    data class Defaults internal constructor(
        val enabled: Boolean = false
    )

    // Always reported as unmodified.
    override fun isModified(): Boolean = false

    /**
     * Exports the resolved value under the variable name "enabled", and forces the lazy read.
     */
    override fun toJSONObject(): JSONObject {
        return JSONObject(mapOf(
            "enabled" to enabled
        ))
    }
}
