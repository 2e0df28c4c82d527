/*
 * Reads the uninstall survey's on/off switch from Nimbus variables, defaults it to off, and
 * serializes it back to JSON under the same key.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

/**
 * Settings for the survey displayed on app uninstall
 * - Feature is Enabled/Disabled
 */
class UninstallSurvey(val _variables: Variables) : FMLFeatureInterface {

    val _defaults = Defaults()

    data class Defaults(
        val enabled: Boolean = false,
    )

    /**
     * Resolved once, on first access; a missing enabled entry yields false.
     */
    val enabled: Boolean by lazy {
        _variables.getBool("enabled") ?: _defaults.enabled
    }

    override fun toJSONObject(): JSONObject {
        return JSONObject(
            mapOf(
                "enabled" to enabled,
            ),
        )
    }
}
