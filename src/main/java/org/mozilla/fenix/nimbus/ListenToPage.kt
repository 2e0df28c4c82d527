/*
 * Exposes a single enabled flag read from experiment variables, which defaults to false when
 * "enabled" is unset. The lazy value is computed on first access and reused by toJSONObject.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class ListenToPage(
    val _variables: Variables,
) : FMLFeatureInterface {
    val _defaults = Defaults(
        enabled = false,
    )
    data class Defaults(
        val enabled: Boolean,
    )

    val enabled: Boolean by lazy {
        _variables.getBool("enabled") ?: _defaults.enabled
    }

    override fun toJSONObject(): JSONObject =
        JSONObject(
            mapOf(
                "enabled" to enabled,
            ),
        )

}
