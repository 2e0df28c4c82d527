/*
 * Exposes one experiment flag read from the supplied Variables, falling back to a default, and
 * writes it to JSON under the key it was read from.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class Pqcrypto(
    val _variables: Variables,
) : FMLFeatureInterface {
    
    data class Defaults(
        val postQuantumKeyExchangeEnabled: Boolean? = null,
    )
    val _defaults = Defaults(
        
    )
    

    /**
     * The default is null too, so an unset variable leaves this null rather than false; read once
     * on first access and cached.
     */
    val postQuantumKeyExchangeEnabled: Boolean? by lazy {
        run {
            val variables = _variables
            val value = variables.getBool("postQuantumKeyExchangeEnabled")
            value ?: _defaults.`postQuantumKeyExchangeEnabled`
        }
    }
    override fun toJSONObject(): JSONObject {
        return JSONObject(mapOf("postQuantumKeyExchangeEnabled" to this.postQuantumKeyExchangeEnabled))
    }
}
