/*
 * Nimbus feature holding one string, read under the key bannedPortList as written, with no
 * kebab-case, and exported by toJSONObject under that same key.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

/**
 * Ports the networking layer refuses to connect to.
 */
class NetworkingBannedPorts(
    val _variables: Variables,
) : FMLFeatureInterface {
    val _defaults = Defaults()

    /**
     * Resolved once on first access; an unset variable falls back to the value in Defaults.
     */
    val bannedPortList: String by lazy {
        _variables.getString("bannedPortList") ?: _defaults.bannedPortList
    }

    override fun toJSONObject() = JSONObject(mapOf(
        "bannedPortList" to bannedPortList,
    ))

    data class Defaults(
        val bannedPortList: String = "",
    )
}
