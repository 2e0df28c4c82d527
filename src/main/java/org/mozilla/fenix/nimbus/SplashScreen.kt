package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

@Suppress("FunctionName", "LargeClass")
class SplashScreen(
    val _variables: Variables,
) : FMLFeatureInterface {
    val _defaults = Defaults()

    /**
     * Whether or not the splash screen should be enabled
     */
    val enabled: Boolean by lazy {
        // Each value is read once on first access and then cached; a null from Variables falls
        // back to the matching default.
        _variables.getBool("enabled")
            ?: _defaults.enabled
    }
    /**
     * The maximum duration, in milliseconds, that the splash screen should remain visible
     */
    val maximumDurationMs: Int by lazy {
        _variables.getInt("maximum_duration_ms")
            ?: _defaults.maximumDurationMs
    }
    /**
     * Whether or not the off-train onboarding should be enabled
     */
    val offTrainOnboarding: Boolean by lazy {
        _variables.getBool("off-train-onboarding")
            ?: _defaults.offTrainOnboarding
    }
    /**
     * Keys mirror those read above, including the hyphenated one, and building the map forces
     * every lazy property.
     */
    override fun toJSONObject(): JSONObject {
        return JSONObject(mapOf(
            "enabled" to enabled,
            "maximum_duration_ms" to maximumDurationMs,
            "off-train-onboarding" to offTrainOnboarding
        ))
    }
    data class Defaults(
        /**
         * Whether or not the splash screen should be enabled
         */
        val enabled: Boolean = false,
        /**
         * The maximum duration, in milliseconds, that the splash screen should remain visible
         */
        val maximumDurationMs: Int = 0,
        /**
         * Whether or not the off-train onboarding should be enabled
         */
        val offTrainOnboarding: Boolean = false,
    )
}
