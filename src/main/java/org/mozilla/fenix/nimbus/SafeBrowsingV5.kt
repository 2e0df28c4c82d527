/*
 * Holds two flags read lazily from the supplied Variables under "enable-v5" and "feature-enabled",
 * each falling back to false when the lookup returns null, and serialises both through
 * toJSONObject.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class SafeBrowsingV5(
    private val _variables: Variables
) : FMLFeatureInterface {
    private val _defaults: Defaults = Defaults(
        featureEnabled = false,
        enableV5 = false
    )

    /**
     * Whether SafeBrowsingV5 is enabled
     */
    val enableV5: Boolean by lazy {
        _variables.getBool("enable-v5") ?: _defaults.enableV5
    }

    /**
     * Whether the feature is enabled
     */
    val featureEnabled: Boolean by lazy {
        _variables.getBool("feature-enabled") ?: _defaults.featureEnabled
    }

    /**
     * Reading both properties here runs any lookup not yet done, and its result is cached for
     * later reads.
     */
    override fun toJSONObject(): JSONObject {
        return JSONObject(mapOf(
            "enable-v5" to this.enableV5,
            "feature-enabled" to this.featureEnabled
        ))
    }

    data class Defaults(
        val enableV5: Boolean,
        val featureEnabled: Boolean
    )
}
