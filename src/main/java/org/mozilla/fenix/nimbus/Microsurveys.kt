/*
 * A feature object holding one enabled flag from the experiment variables, which is false when the
 * variable is missing.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class Microsurveys(
    val _variables: Variables,
) : FMLFeatureInterface {

    val _defaults = Defaults()

    data class Defaults(
        val enabled: Boolean = false,
    )

    val enabled: Boolean by lazy {
        _variables.getBool("enabled") ?: _defaults.enabled
    }

    /**
     * Writes the resolved flag, so an absent variable is serialized as false.
     */
    override fun toJSONObject(): JSONObject {
        return JSONObject(
            mapOf(
                "enabled" to enabled,
            ),
        )
    }
}
