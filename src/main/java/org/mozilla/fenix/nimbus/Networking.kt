package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class Networking(
    val _variables: Variables,
) : FMLFeatureInterface {


    val _defaults: Defaults = Defaults()

    /**
     * Indicates whether fetch priority support is enabled
     */
    @Suppress("UNUSED_PARAMETER")
    val fetchPriorityEnabled: Boolean by lazy {
        // Unlike most flags here, this defaults to true, so a missing variable leaves fetch
        // priority on. The value is cached on first access.
        _variables.getBool("fetchPriorityEnabled") ?: _defaults.fetchPriorityEnabled
    }

    /**
     *  Default values for the properties of this feature, used when Nimbus
     *  provides no value.
     */
    data class Defaults internal constructor(
        val fetchPriorityEnabled: Boolean = true
    )

    // Always reported as unmodified.
    override fun isModified(): Boolean = false

    /**
     * Exports the resolved value, defaults included, under the variable name
     * "fetchPriorityEnabled".
     */
    override fun toJSONObject(): JSONObject {
        return JSONObject(mapOf(
            "fetchPriorityEnabled" to fetchPriorityEnabled
        ))
    }
}
