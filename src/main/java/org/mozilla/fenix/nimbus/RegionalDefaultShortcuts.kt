/*
 * Resolves one enabled flag from the supplied Variables, with a default of true, and exposes it
 * both as a property and as JSON.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class RegionalDefaultShortcuts(
    val _variables: Variables,
) : FMLFeatureInterface {
    
    data class Defaults(
        val enabled: Boolean = true,
    )
    val _defaults = Defaults(
        
    )
    

    val enabled: Boolean by lazy {
        run {
            val variables = _variables
            val value = variables.getBool("enabled")
            // The elvis fallback applies only when getBool returns null; an explicit false is
            // kept.
            value ?: _defaults.`enabled`
        }
    }
    override fun toJSONObject(): JSONObject {
        return JSONObject(mapOf("enabled" to this.enabled))
    }
}
