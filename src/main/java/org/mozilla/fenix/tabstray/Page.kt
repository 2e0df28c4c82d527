/*
 * Names the tabs tray's three pages: normal, private and synced tabs.
 */
package org.mozilla.fenix.tabstray

/**
 * The pages of the tabs tray.
 */
enum class Page {
    NormalTabs,
    PrivateTabs,
    SyncedTabs,
}
