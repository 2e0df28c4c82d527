/*
 * Names the two screens that can lead to the private tabs unlock.
 */
package org.mozilla.fenix.pbmlock

/**
 * The screen that sent the user to unlock the private tabs.
 */
enum class NavigationOrigin {
    HOME_PAGE,
    TABS_TRAY,
}
