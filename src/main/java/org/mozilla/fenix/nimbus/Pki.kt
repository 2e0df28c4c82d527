package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

// Struct for the pki feature
class Pki(
    private val _variables: Variables,
) : FMLFeatureInterface {
    /*
     * The default struct is a convenience to enumerate the values.
     */
    private val _defaults = Defaults(
        
    )
    /**
    * Optional flag to control the certificate transparency mode.
    *
    * Default: `null`
    */
    public val certificateTransparencyMode: Int? by lazy {
        // No fallback is applied, so an absent variable leaves this null, matching the null in
        // Defaults.
        _variables.getInt("certificateTransparencyMode")

    }/**
    * Optional CRLite channel.
    *
    * Default: `null`
    */
    public val crliteChannel: String? by lazy {
        // Absent means null here as well; callers must handle a missing channel.
        _variables.getString("crliteChannel")
    }

    /**
     * Serializing reads both lazy properties, so it triggers their lookups in Variables.
     */
    override fun toJSONObject(): JSONObject {
        return JSONObject(mapOf(
            "certificateTransparencyMode" to certificateTransparencyMode,
            "crliteChannel" to crliteChannel
        )
        )
    }

    /**
     * Default values for the struct.
     *
     * This enumerates the default values for a field when none can be found
     * from Variables.
     */
    public data class Defaults(
        val certificateTransparencyMode: Int? = null,
        val crliteChannel: String? = null,
    )
}
