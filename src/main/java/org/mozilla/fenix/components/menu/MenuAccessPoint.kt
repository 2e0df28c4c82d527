/*
 * Lists the three places from which the main menu can be opened.
 */
package org.mozilla.fenix.components.menu

/**
 * Where the main menu was opened from.
 */
enum class MenuAccessPoint {
    Browser,
    Home,
    External,
}
