/*
 * Resolves three cookie-blocking flags from Nimbus variables, each lazily on first access and
 * cached afterwards. A flag absent from the variables takes its Defaults value: enabledPrivate
 * becomes true, and enabled and enabledNormal become false.
 */
package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class ThirdPartyCookieBlocking(
    private val _variables: Variables,
) : FMLFeatureInterface {
    /**
     * Every Defaults field has a default value, so this empty constructor call is enough.
     */
    private val _defaults: Defaults = Defaults(
    )

    data class Defaults(
        val enabled: Boolean = false,
        val enabledNormal: Boolean = false,
        val enabledPrivate: Boolean = true,
    )
    val enabled: Boolean by lazy {
        _variables.getBool("enabled")
            ?: _defaults.enabled
    }
    val enabledNormal: Boolean by lazy {
        _variables.getBool("enabled-normal")
            ?: _defaults.enabledNormal
    }
    val enabledPrivate: Boolean by lazy {
        _variables.getBool("enabled-private")
            ?: _defaults.enabledPrivate
    }
    override fun toJSONObject(): JSONObject = JSONObject(
        mapOf(
            "enabled" to enabled,
            "enabled-normal" to enabledNormal,
            "enabled-private" to enabledPrivate,
        )
    )
}
