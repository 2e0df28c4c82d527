package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class Print(
    val _variables: Variables,
) : FMLFeatureInterface {


    val _defaults: Defaults = Defaults()

    /**
     * Indicates whether the browser's menu option to print a page is enabled
     */
    @Suppress("UNUSED_PARAMETER")
    val browserPrintEnabled: Boolean by lazy {
        // Defaults to true, so the print menu option stays on when Nimbus gives no value. Cached
        // on first access.
        _variables.getBool("browser-print-enabled") ?: _defaults.browserPrintEnabled
    }

    /**
     * Indicates whether the option to print a shared page is enabled
     */
    @Suppress("UNUSED_PARAMETER")
    val sharePrintEnabled: Boolean by lazy {
        // Read separately from browser-print-enabled, so one can be off while the other stays on.
        _variables.getBool("share-print-enabled") ?: _defaults.sharePrintEnabled
    }

    /**
     *  Default values for the properties of this feature, used when Nimbus
     *  provides no value.
     */
    data class Defaults internal constructor(
        val browserPrintEnabled: Boolean = true,
        val sharePrintEnabled: Boolean = true
    )

    // Always reported as unmodified.
    override fun isModified(): Boolean = false

    /**
     * Keys are the variable names, not the property names. Reading the properties here forces
     * their lazy reads.
     */
    override fun toJSONObject(): JSONObject {
        return JSONObject(mapOf(
            "browser-print-enabled" to browserPrintEnabled,
            "share-print-enabled" to sharePrintEnabled
        ))
    }
}
