/*
 * Exposes one boolean, "enabled", read from the supplied variables with false as fallback; the
 * first property read or toJSONObject call performs the lookup, and both then share the cached
 * value.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class DefaultExpandedToolbar(
    val _variables: org.mozilla.experiments.nimbus.Variables,
) : FMLFeatureInterface {
    val _defaults = Defaults()
    val enabled: Boolean by lazy {
        _variables.getBool("enabled") ?: _defaults.enabled
    }

    data class Defaults(
        val enabled: Boolean = false,
    )
    override fun toJSONObject(): JSONObject {
        return JSONObject(mapOf(
            "enabled" to enabled,
        ))
    }
}
