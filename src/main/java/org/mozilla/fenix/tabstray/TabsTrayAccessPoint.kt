/*
 * Names the tabs tray entry points; only None exists.
 */
package org.mozilla.fenix.tabstray

/**
 * Where the tabs tray was opened from. [None] when no particular entry point opened it.
 */
enum class TabsTrayAccessPoint {
    None,
}
