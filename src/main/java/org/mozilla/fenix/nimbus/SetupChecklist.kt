package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

// Wraps a Nimbus `Variables` object and exposes the feature's variables,
// falling back to the defaults when a variable is unset.
class SetupChecklist(
        private val _variables: Variables
) : FMLFeatureInterface {
    @Suppress("PrivatePropertyName")
    private val _defaults = Defaults(
        setupChecklistType = SetupChecklistType.COLLECTION_1
    )
    
    val enabled: Boolean by lazy {
        _variables.getBool("enabled") ?: false
    }
    
    /**
     * The checklist type; unset or unknown values fall back to the default.
     */
    val setupChecklistType: SetupChecklistType by lazy {
        // A string with no entry in enumMap, such as "collection-3", gives null and falls back to
        // COLLECTION_1, as an unset variable does.
        _variables.getString("setup-checklist-type")?.let { SetupChecklistType.enumMap[it] }
                ?: _defaults.setupChecklistType
    }
    
    override fun toJSONObject(): JSONObject {
        return JSONObject(mapOf(
            "enabled" to enabled,
            "setup-checklist-type" to 
            when (setupChecklistType) {
                // These strings must match the enumMap keys so a serialized value reads back as
                // the same type. Because the when is exhaustive, a new enum constant will not
                // compile until it is mapped here.
                SetupChecklistType.COLLECTION_1 -> "collection-1"
                SetupChecklistType.COLLECTION_2 -> "collection-2"
            }
            
        ))
    }
    
    data class Defaults(
        
        val setupChecklistType: SetupChecklistType
    ) {
        // The constant `enabled` default (false) is part of the hash.
        override fun hashCode(): Int {
            // false hashes to 1237, so this is 31 * 1237 plus the type's hash.
            return 31 * false.hashCode() + setupChecklistType.hashCode()
        }

        override fun toString(): String {
            return "Defaults(enabled=false, setupChecklistType=$setupChecklistType)"
        }
    }
}
