package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

/**
 * A simple data model backing the Nimbus FML feature defining
 * the Merino Recommendations integration.
 *
 * This class is simply data model that the FML understands. No business rules or logic belongs here.
 */
class MerinoRecommendations(private val _variables: Variables) :
    FMLFeatureInterface {
    private val _defaults = Defaults()

    data class Defaults(
        val enabled: Boolean = false,
    )

    val enabled: Boolean by lazy {
        // Falls back to false when getBool yields null, so an unset variable leaves the feature
        // off.
        _variables.getBool("enabled") ?: _defaults.enabled
    }

    override fun isModified(): Boolean {
        return false
    }

    /**
     * Uses the same "enabled" key that is read above, so the output matches the variable name.
     */
    override fun toJSONObject(): JSONObject = JSONObject(mapOf("enabled" to enabled))
}
