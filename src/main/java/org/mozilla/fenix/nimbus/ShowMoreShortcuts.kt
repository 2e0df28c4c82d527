package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

// Wraps a Nimbus `Variables` object and exposes the feature's variables,
// falling back to the defaults when a variable is unset.
class ShowMoreShortcuts(
        private val _variables: Variables
) : FMLFeatureInterface {
    @Suppress("PrivatePropertyName")
    private val _defaults = Defaults(
        
    )
    
    val enabled: Boolean by lazy {
        // The default is true, so a missing "enabled" leaves more shortcuts shown.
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
         * With no fields, any two Defaults are equal. The fixed hash of true keeps hashCode
         * consistent with that.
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
