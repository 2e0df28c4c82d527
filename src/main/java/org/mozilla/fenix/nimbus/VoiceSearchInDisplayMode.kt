/*
 * Reads from Nimbus variables whether voice search is offered while the toolbar is in display
 * mode, defaults to false, and serializes the flag as JSON.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

/**
 * Whether voice search is offered while the toolbar is in display mode.
 */
class VoiceSearchInDisplayMode(val _variables: Variables) : FMLFeatureInterface {

    val _defaults = Defaults()

    data class Defaults(
        val enabled: Boolean = false,
    )
    val enabled: Boolean by lazy {
        // The let block applies the same null fallback an elvis would, so an unset enabled key
        // gives false, which is cached after the first read.
        _variables.getBool("enabled").let { value -> value ?: _defaults.enabled }
    }

    override fun toJSONObject(): JSONObject {
        return JSONObject(
            mapOf(
                "enabled" to enabled,
            ),
        )
    }
}
