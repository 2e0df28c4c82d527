/*
 * Nimbus feature with one boolean read under the kebab-case key block-insecure-contexts and
 * exported by toJSONObject under the same key.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

/**
 * Local network access blocking.
 */
class LnaBlocking(
    val _variables: Variables,
) : FMLFeatureInterface {
    val _defaults = Defaults()

    /**
     * Lazy and cached; an absent variable leaves it false, from Defaults.
     */
    val blockInsecureContexts: Boolean by lazy {
        _variables.getBool("block-insecure-contexts") ?: _defaults.blockInsecureContexts
    }

    override fun toJSONObject() = JSONObject(mapOf(
        "block-insecure-contexts" to blockInsecureContexts,
    ))

    data class Defaults(
        val blockInsecureContexts: Boolean = false,
    )
}
