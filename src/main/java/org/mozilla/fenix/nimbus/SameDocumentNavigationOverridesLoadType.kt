/*
 * Provides a flag and a string read lazily from the supplied Variables, each replaced by its
 * default when the lookup returns null, and serialises both under the keys they were read from.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class SameDocumentNavigationOverridesLoadType(
    private val _variables: Variables
) : FMLFeatureInterface {
    private val _defaults: Defaults = Defaults(
        enabled = false,
        forceDisableUri = ""
    )

    val enabled: Boolean by lazy {
        _variables.getBool("enabled") ?: _defaults.enabled
    }

    val forceDisableUri: String by lazy {
        // Any non-null string from Variables is returned unchanged, and only null selects the
        // default.
        _variables.getString("force-disable-uri") ?: _defaults.forceDisableUri
    }

    override fun toJSONObject(): JSONObject {
        return JSONObject(mapOf(
            "enabled" to this.enabled,
            "force-disable-uri" to this.forceDisableUri
        ))
    }

    data class Defaults(
        val enabled: Boolean,
        val forceDisableUri: String
    )
}
