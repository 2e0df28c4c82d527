/*
 * Exposes two optional settings read from Nimbus variables, each falling back to a null default,
 * and serializes both into a JSON object keyed by their variable names.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class GeckoNimbusValidation(
    private val _variables: Variables,
) : FMLFeatureInterface {
    /**
     * A data class wrapping types and defaults for all the properties in GeckoNimbusValidation
     */
    data class Defaults(
        val testPreference: String? = null,
        val testPreference2: Int? = null,
    )

    private val _defaults: Defaults = Defaults()
    /**
     * Read once on first access and then cached; a missing key gives null.
     */
    val testPreference: String? by lazy {
        _variables.getString("test-preference") ?: _defaults.testPreference
    }
    val testPreference2: Int? by lazy {
        _variables.getInt("test-preference-2") ?: _defaults.testPreference2
    }

    /**
     * Reading both properties here resolves any lazy lookups not yet made.
     */
    override fun toJSONObject(): JSONObject {
        return JSONObject(
            mapOf("test-preference"
            to     testPreference, "test-preference-2"
            to     testPreference2,
            ),
        )
    }
}
