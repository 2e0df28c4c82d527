package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

// Struct for the pairing-signin-prompt feature
class PairingSigninPrompt(
    private val _variables: Variables,
) : FMLFeatureInterface {
    /*
     * The default struct is a convenience to enumerate the values.
     */
    private val _defaults = Defaults(
        campaignUtmContent = "DTM_SYNC_PAIR_V2"
    )
    /**
     * Campaign utm_content value
     *
     * Default: `"DTM_SYNC_PAIR_V2"`
     */
    public val campaignUtmContent: String by lazy {
        // The default string is used only when the variable is absent; any present value, even an
        // empty one, is returned as is.
        _variables.getString("campaign-utm-content") ?: _defaults.campaignUtmContent
    }
    /**
     * Whether or not the feature is enabled
     *
     * Default: `false`
     */
    public val enabled: Boolean by lazy {
        // This false is not read from _defaults, so it must be kept equal to Defaults.enabled by
        // hand.
        _variables.getBool("enabled") ?: false
    }

    override fun toJSONObject(): JSONObject {
        return JSONObject(mapOf(
            "campaign-utm-content" to campaignUtmContent,
            "enabled" to enabled
        )
        )
    }

    /**
     * Default values for the struct.
     *
     * This enumerates the default values for a field when none can be found
     * from Variables.
     */
    data class Defaults(
        val campaignUtmContent: String,
        val enabled: Boolean = false
    )
}
