/*
 * Exposes three feature settings, each looked up lazily in the given Variables and falling back to
 * the Defaults value when the lookup returns null. toJSONObject serializes the resolved values.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class Fission(

    private val _variables: Variables

) : FMLFeatureInterface {
    /**
     * Reading each property here forces its lazy lookup.
     */
    override fun toJSONObject(): JSONObject = JSONObject(mapOf(
      "enabled" to enabled,
"isolationStrategy" to isolationStrategy,
"shouldUseNimbus" to shouldUseNimbus
    ))


data class Defaults(
        val enabled: Boolean = false,
val isolationStrategy: Int = 0,
val shouldUseNimbus: Boolean = false
    )

    private val _defaults: Defaults = Defaults()
    
    /**
     * The lookup runs on first access only, and the result is cached for this instance.
     */
    val enabled: Boolean by lazy {
        _variables.getBool("enabled") ?: _defaults.enabled
    }
       
val isolationStrategy: Int by lazy {
        _variables.getInt("isolationStrategy") ?: _defaults.isolationStrategy
    }
       
val shouldUseNimbus: Boolean by lazy {
        _variables.getBool("shouldUseNimbus") ?: _defaults.shouldUseNimbus
    }
}
