/*
 * Lists the three ways the cookie banner control can appear.
 */
package org.mozilla.fenix.trackingprotection

/**
 * How the cookie banner control shows in the protections panel for the current site.
 */
enum class CookieBannerUIMode {
    ENABLE,
    DISABLE,
    HIDE,
}
