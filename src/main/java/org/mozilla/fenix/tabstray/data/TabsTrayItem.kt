package org.mozilla.fenix.tabstray.data

/**
 * An item of the tabs tray.
 */
sealed interface TabsTrayItem {
    /**
     * An open tab, known by its session [id].
     */
    data class Tab(val id: String, val url: String) : TabsTrayItem
}
