package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

// Struct for the pdf-viewer feature
class PdfViewer(
    private val _variables: Variables,
) : FMLFeatureInterface {
    private val _defaults = Defaults(
        
    )
    /**
     * Whether or not to enable the Android UI tools.
     *
     * Default: `false`
     */
    public val androidUiTools: Boolean by lazy {
        // Falls back to false when absent; Defaults.androidUiTools holds the same value but is not
        // consulted, so keep both in step.
        _variables.getBool("android-ui-tools") ?: false
    }

    override fun toJSONObject(): JSONObject {
        return JSONObject(mapOf(
            "android-ui-tools" to androidUiTools
        )
        )
    }

    data class Defaults(
        val androidUiTools: Boolean = false
    )
}
