/*
 * Gives typed, lazily read access to the sent-from-Firefox feature's four Nimbus variables and
 * turns them back into JSON. Each property reads its own key from the wrapped Variables the first
 * time it is used, and uses a default when that key is unset. toJSONObject reads all four
 * properties, so it triggers any reads not yet made.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.StringHolder
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

// Wraps a Nimbus `Variables` object and exposes the feature's variables,
// falling back to the defaults when a variable is unset.
class SentFromFirefox(
        private val _variables: Variables
) : FMLFeatureInterface {
    @Suppress("PrivatePropertyName")
    private val _defaults = Defaults(
        downloadLink = StringHolder(null, ""),
        templateMessage = StringHolder(null, "")
    )
    
    /**
     * Computed once on first access and cached, so later reads return the same string even if the
     * Variables change.
     */
    val downloadLink: String by lazy {
        _variables.getText("download-link")
                ?: _defaults.downloadLink.toString(_variables.context)
    }
    
    val enabled: Boolean by lazy {
        _variables.getBool("enabled") ?: false
    }
    
    val showSnackbar: Boolean by lazy {
        _variables.getBool("show-snackbar") ?: false
    }
    
    val templateMessage: String by lazy {
        _variables.getText("template-message")
                ?: _defaults.templateMessage.toString(_variables.context)
    }
    
    override fun toJSONObject(): JSONObject {
        return JSONObject(mapOf(
            "download-link" to downloadLink,
            "enabled" to enabled,
            "show-snackbar" to showSnackbar,
            "template-message" to templateMessage
        ))
    }
    
    data class Defaults(
        val downloadLink: StringHolder,
        val templateMessage: StringHolder
    ) {
        // The constant `enabled` and `showSnackbar` defaults (both false) are part of the hash.
        override fun hashCode(): Int {
            var result = downloadLink.hashCode()
            // Each false adds 1237, the JVM Boolean hash, so result becomes 31 * result + 1237
            // twice, as if the two flags were fields.
            result = 31 * result + false.hashCode()
            result = 31 * result + false.hashCode()
            return 31 * result + templateMessage.hashCode()
        }

        override fun toString(): String {
            return "Defaults(downloadLink=$downloadLink, enabled=false, showSnackbar=false, templateMessage=$templateMessage)"
        }
    }
}
