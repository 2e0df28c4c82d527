package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

/**
 * Configraution to manage Re-Engagement notifications
 */
class ReEngagementNotification(
    val _variables: Variables
) : FMLFeatureInterface {

    /**
     * Shows or hides (i.e. enables or disables) the feature.
     */
    val enabled: Boolean by lazy {
        // A missing "enabled" variable leaves the feature off, since the default is false.
        _variables.getBool("enabled") ?: _defaults.enabled
    }
    /**
     * Defines the notification type and message
     */
    val type: Int by lazy {
        // Without a "type" variable this is 0.
        _variables.getInt("type") ?: _defaults.type
    }

    /**
     * Always false for this feature.
     */
    override fun isModified() = false

    /**
     * Default values for feature fields.
     */
    @Suppress("ktlint:standard:class-naming")
    data class Defaults(val enabled: Boolean = false, val type: Int = 0)

    /**
     * Defaults() takes enabled = false and type = 0.
     */
    val _defaults = ReEngagementNotification.Defaults()

    /**
     * Returns the feature's values as a JSON object.
     */
    override fun toJSONObject(): JSONObject {
        /**
         * Reading the lazy properties here resolves them if nothing has yet.
         */
        return JSONObject(
            mapOf(
                "enabled" to enabled,
                "type" to type
            )
        )
    }
}
