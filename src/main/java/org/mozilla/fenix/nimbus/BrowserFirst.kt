/*
 * Wraps one boolean, "enabled", read from the supplied variables with a default of false;
 * toJSONObject triggers the lazy read, so serializing also caches the value for later property
 * access.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class BrowserFirst(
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
