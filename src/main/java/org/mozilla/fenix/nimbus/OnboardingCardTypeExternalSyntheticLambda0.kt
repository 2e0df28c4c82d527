/*
 * Builds a map from the onboarding card key strings to their OnboardingCardType constants, making
 * a new map on each invoke call.
 */
package org.mozilla.fenix.nimbus

/**
 * Builds the lookup from manifest keys to [OnboardingCardType] values.
 */
class OnboardingCardTypeExternalSyntheticLambda0 : () -> Any {

    /**
     * The return type is Any, so callers must cast the result to a Map of String to
     * OnboardingCardType.
     */
    override fun invoke(): Any {
        // Keys must match exactly: "theme-selection" gives THEME_SELECTION, while any key not
        // listed here gives null from get.
        return mapOf(
            "add-search-widget" to OnboardingCardType.ADD_SEARCH_WIDGET,
            "default-browser" to OnboardingCardType.DEFAULT_BROWSER,
            "marketing-data" to OnboardingCardType.MARKETING_DATA,
            "notification-permission" to OnboardingCardType.NOTIFICATION_PERMISSION,
            "sync-sign-in" to OnboardingCardType.SYNC_SIGN_IN,
            "terms-of-service" to OnboardingCardType.TERMS_OF_SERVICE,
            "theme-selection" to OnboardingCardType.THEME_SELECTION,
            "toolbar-placement" to OnboardingCardType.TOOLBAR_PLACEMENT
        )
    }
}
