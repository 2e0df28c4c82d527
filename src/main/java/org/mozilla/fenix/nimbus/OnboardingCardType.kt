/*
 * Plain enum of onboarding card kinds, with no companion lookup from configuration strings.
 */
package org.mozilla.fenix.nimbus

/**
 * The kinds of onboarding card.
 */
enum class OnboardingCardType {
    ADD_SEARCH_WIDGET,
    DEFAULT_BROWSER,
    MARKETING_DATA,
    NOTIFICATION_PERMISSION,
    SYNC_SIGN_IN,
    TERMS_OF_SERVICE,
    THEME_SELECTION,
    TOOLBAR_PLACEMENT,
    ;
}
