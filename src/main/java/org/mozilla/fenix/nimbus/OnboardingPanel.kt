/*
 * Onboarding panels; enumMap keys each by its kebab-case name, so PRIVACY_NOTICE is privacy-notice
 * and TCP is tcp.
 */
package org.mozilla.fenix.nimbus

/**
 * The panels of the onboarding flow.
 */
enum class OnboardingPanel {
    THEMES,
    TOOLBAR_PLACEMENT,
    SYNC,
    TCP,
    PRIVACY_NOTICE,
    ;

    companion object {
        /**
         * Each constant under its kebab-case name, as the configuration writes it.
         */
        val enumMap: Map<String, OnboardingPanel> by lazy {
            entries.associateBy { it.name.lowercase().replace('_', '-') }
        }

        /**
         * Names not in enumMap give null.
         */
        fun enumValue(value: String): OnboardingPanel? = enumMap[value]
    }
}
