/*
 * Reads a flag for closing tabs from Variables, falling back to true, and serializes it. The
 * lookup key is hyphenated while the property is camelCase.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class RemoteTabManagement(
    val _variables: Variables,
) : FMLFeatureInterface {
    
    data class Defaults(
        val closeTabsEnabled: Boolean = true,
    )
    val _defaults = Defaults(
        
    )
    

    val closeTabsEnabled: Boolean by lazy {
        run {
            val variables = _variables
            // Looked up under the hyphenated key; toJSONObject writes the same key, so its output
            // uses the Variables naming.
            val value = variables.getBool("close-tabs-enabled")
            value ?: _defaults.`closeTabsEnabled`
        }
    }
    override fun toJSONObject(): JSONObject {
        return JSONObject(mapOf("close-tabs-enabled" to this.closeTabsEnabled))
    }
}
