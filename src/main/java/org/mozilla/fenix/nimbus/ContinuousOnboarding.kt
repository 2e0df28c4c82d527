/*
 * Holds one boolean, "enabled", taken from the supplied variables on first access and then cached;
 * when the lookup returns null, the Defaults value of true is used instead.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class ContinuousOnboarding(
    val _variables: org.mozilla.experiments.nimbus.Variables,
) : FMLFeatureInterface {
    val _defaults = Defaults()
    val enabled: Boolean by lazy {
        _variables.getBool("enabled") ?: _defaults.enabled
    }

    data class Defaults(
        val enabled: Boolean = true,
    )
    override fun toJSONObject(): JSONObject {
        return JSONObject(mapOf(
            "enabled" to enabled,
        ))
    }
}
