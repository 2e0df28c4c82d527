/*
 * Lists the three theme choices: dark, light, or following the system.
 */
package org.mozilla.fenix.nimbus

/**
 * The themes the onboarding offers.
 */
enum class ThemeType {
    THEME_DARK,
    THEME_LIGHT,
    THEME_SYSTEM,
    ;
}
