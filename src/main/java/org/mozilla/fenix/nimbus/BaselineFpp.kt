/*
 * Resolves three settings from the supplied variables, each falling back to its Defaults entry
 * when the lookup returns null, and serializes them in toJSONObject under the same keys they were
 * read from.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class BaselineFpp(
    val _variables: org.mozilla.experiments.nimbus.Variables,
) : FMLFeatureInterface {
    val _defaults = Defaults()
    /**
     * Both the default and the declared type allow null, so a missing "enabled" value leaves this
     * null rather than false.
     */
    val enabled: Boolean? by lazy {
        _variables.getBool("enabled") ?: _defaults.enabled
    }
    val featEnabled: Boolean by lazy {
        _variables.getBool("feat-enabled") ?: _defaults.featEnabled
    }
    val overrides: String? by lazy {
        _variables.getString("overrides") ?: _defaults.overrides
    }

    data class Defaults(
        val enabled: Boolean? = null,
        val featEnabled: Boolean = false,
        val overrides: String? = null,
    )
    override fun toJSONObject(): JSONObject {
        return JSONObject(mapOf(
            "enabled" to enabled,
            "feat-enabled" to featEnabled,
            "overrides" to overrides,
        ))
    }
}
