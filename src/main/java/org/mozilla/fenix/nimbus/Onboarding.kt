package org.mozilla.fenix.nimbus

import org.json.JSONObject
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface
import org.mozilla.fenix.nimbus.OnboardingPanel.PRIVACY_NOTICE
import org.mozilla.fenix.nimbus.OnboardingPanel.SYNC
import org.mozilla.fenix.nimbus.OnboardingPanel.TCP
import org.mozilla.fenix.nimbus.OnboardingPanel.THEMES
import org.mozilla.fenix.nimbus.OnboardingPanel.TOOLBAR_PLACEMENT

// Struct for the onboarding feature
class Onboarding(
    private val _variables: Variables,
) : FMLFeatureInterface {
    /*
     * The default struct is a convenience to enumerate the values.
     */
    private val _defaults = Defaults(
        order = listOf(
            THEMES,
            TOOLBAR_PLACEMENT,
            SYNC,
            TCP,
            PRIVACY_NOTICE
        )
    )
    /**
     * A list describing the order of onboarding cards.
     */
    public val order: List<OnboardingPanel> by lazy {
        // Names with no OnboardingPanel match become null and are dropped, so a bad entry shortens
        // the list instead of failing.
        _variables.getStringList("order")?.map {
            OnboardingPanel.enumMap[it]
        }?.filterNotNull() ?: _defaults.order
    }

    override fun toJSONObject(): JSONObject {
        return JSONObject(mapOf(
            "order" to order?.map {
                // This when must cover every OnboardingPanel, so a new panel needs a branch here
                // and a string name for the JSON output.
                when (it) {
                    THEMES -> {
                        "themes"
                    }
                    TOOLBAR_PLACEMENT -> {
                        "toolbar-placement"
                    }
                    SYNC -> {
                        "sync"
                    }
                    TCP -> {
                        "tcp"
                    }
                    PRIVACY_NOTICE -> {
                        "privacy-notice"
                    }
                }
            }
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
        val order: List<OnboardingPanel>
    )
}
