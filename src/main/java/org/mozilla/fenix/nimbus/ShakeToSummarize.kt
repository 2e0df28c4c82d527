package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

// Wraps a Nimbus `Variables` object and exposes the feature's variables,
// falling back to the defaults when a variable is unset.
class ShakeToSummarize(
        private val _variables: Variables
) : FMLFeatureInterface {
    @Suppress("PrivatePropertyName")
    private val _defaults = Defaults(
        
    )
    
    val enabled: Boolean by lazy {
        // An unset "enabled" reads as true here, so the feature stays on unless a variable turns
        // it off.
        _variables.getBool("enabled") ?: true
    }
    
    override fun toJSONObject(): JSONObject {
        return JSONObject(mapOf(
            "enabled" to enabled
        ))
    }
    
    class Defaults(
        
    ) {
        /**
         * Defaults has no fields, so every instance equals every other. The constant hash keeps
         * hashCode consistent with that.
         */
        override fun equals(other: Any?): Boolean {
            return this === other || other is Defaults
        }

        override fun hashCode(): Int {
            return true.hashCode()
        }

        override fun toString(): String {
            return "Defaults(enabled=true)"
        }
    }
}
