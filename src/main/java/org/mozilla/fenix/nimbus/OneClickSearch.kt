/*
 * Exposes the one-click-search feature's enabled flag, read once on first access from Nimbus
 * Variables and serialized by toJSONObject, which forces that read.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

// Struct for the one-click-search feature
class OneClickSearch(
    private val _variables: Variables,
) : FMLFeatureInterface {
    private val _defaults = Defaults(
        
    )
    public val enabled: Boolean by lazy {
        // When getBool returns null, enabled is false, as in Defaults.
        _variables.getBool("enabled") ?: false
    }

    override fun toJSONObject(): JSONObject {
        return JSONObject(mapOf(
            "enabled" to enabled
        )
        )
    }

    data class Defaults(
        val enabled: Boolean = false
    )
}
