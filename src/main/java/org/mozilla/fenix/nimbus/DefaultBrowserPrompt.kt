/*
 * Resolves three nullable integers and one boolean from the supplied variables, each falling back
 * to its Defaults entry when the lookup returns null, and serializes all four under their original
 * keys. Each property reads its variable once, on first access, and later reads or toJSONObject
 * calls reuse that value.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class DefaultBrowserPrompt(
    val _variables: org.mozilla.experiments.nimbus.Variables,
) : FMLFeatureInterface {
    val _defaults = Defaults()
    /**
     * An absent "coldStartsBetweenPrompts" gives 4, while a supplied value such as 2 replaces the
     * default entirely.
     */
    val coldStartsBetweenPrompts: Int? by lazy {
        _variables.getInt("coldStartsBetweenPrompts") ?: _defaults.coldStartsBetweenPrompts
    }
    val daysBetweenPrompts: Int? by lazy {
        _variables.getInt("daysBetweenPrompts") ?: _defaults.daysBetweenPrompts
    }
    val enabled: Boolean by lazy {
        _variables.getBool("enabled") ?: _defaults.enabled
    }
    val maxPromptsShown: Int? by lazy {
        _variables.getInt("maxPromptsShown") ?: _defaults.maxPromptsShown
    }

    data class Defaults(
        val coldStartsBetweenPrompts: Int? = 4,
        val daysBetweenPrompts: Int? = 14,
        val enabled: Boolean = true,
        val maxPromptsShown: Int? = 3,
    )
    override fun toJSONObject(): JSONObject {
        return JSONObject(mapOf(
            "coldStartsBetweenPrompts" to coldStartsBetweenPrompts,
            "daysBetweenPrompts" to daysBetweenPrompts,
            "enabled" to enabled,
            "maxPromptsShown" to maxPromptsShown,
        ))
    }
}
