/*
 * Exposes one boolean read from the supplied variables under "show-new-prompt", falling back to
 * true when the lookup returns null; the value is resolved once, on first access, and toJSONObject
 * reuses it.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class AppLinks(
    val _variables: org.mozilla.experiments.nimbus.Variables,
) : FMLFeatureInterface {
    val _defaults = Defaults()
    val showNewPrompt: Boolean by lazy {
        _variables.getBool("show-new-prompt") ?: _defaults.showNewPrompt
    }

    data class Defaults(
        val showNewPrompt: Boolean = true,
    )
    override fun toJSONObject(): JSONObject {
        return JSONObject(mapOf(
            "show-new-prompt" to showNewPrompt,
        ))
    }
}
