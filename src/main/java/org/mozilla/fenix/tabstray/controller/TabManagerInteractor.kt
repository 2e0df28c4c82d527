/*
 * Declares the tabs tray's input callbacks, one per user gesture, so views report clicks without
 * knowing what follows. Inactive tab callbacks take a TabsTrayItem.Tab, synced tab callbacks take
 * the sync library's Tab, and closing a synced tab also needs its device id.
 */
package org.mozilla.fenix.tabstray.controller

import mozilla.components.browser.storage.sync.Tab
import org.mozilla.fenix.tabstray.data.TabsTrayItem

/**
 * What the tabs tray's views report: clicks on the inactive tabs, the synced tabs and the buttons.
 * The tabs tray screen hands in the implementation.
 */
interface TabManagerInteractor {
    fun onAutoCloseDialogCloseButtonClicked()
    fun onDeleteAllInactiveTabsClicked()
    fun onInactiveTabClicked(tab: TabsTrayItem.Tab)
    fun onInactiveTabClosed(tab: TabsTrayItem.Tab)
    fun onInactiveTabsHeaderClicked(expanded: Boolean)
    fun onNormalTabsFabClicked()
    fun onPrivateTabsFabClicked()
    fun onSyncedTabsFabClicked()
    fun onSignInClicked()
    fun onSyncedTabClicked(tab: Tab)
    fun onSyncedTabClosed(deviceId: String, tab: Tab)
}
