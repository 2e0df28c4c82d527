/*
 * Exposes one boolean flag that is read lazily from the supplied Variables and cached after first
 * access. It falls back to false when the enabled key is missing and is serialized to JSON under
 * that same key.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

@Suppress("LongParameterList", "RedundantVisibilityModifier", "SpreadOperator", "UNUSED_PARAMETER")
class HomepageAsNewTab(
    val _variables: Variables,
) : FMLFeatureInterface {

    /**
     * Defaults has no fields, so all instances compare equal; its text only mirrors the false
     * fallback hard-coded in enabled.
     */
    class Defaults {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Defaults) return false
            return true
        }
        override fun hashCode(): Int {
            return false.hashCode()
        }
        override fun toString() = "Defaults(enabled=false)"
    
    }
    val _defaults = Defaults()

    val enabled: Boolean by lazy { _variables.getBool("enabled") ?: false }

    /**
     * Returns the current configuration values as JSON.
     */
    override fun toJSONObject(): JSONObject = JSONObject(
    mapOf<String, Any?>(
    "enabled" to enabled
    )
    )

}
