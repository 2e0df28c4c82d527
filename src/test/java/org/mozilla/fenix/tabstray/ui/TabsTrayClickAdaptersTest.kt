/*
 * Checks that each tabs-tray click adapter, built from a constructor reference around a receiver,
 * forwards its call and its arguments to the matching interactor, controller or store method. A
 * fake TabManagerInteractor and a fake TabManagerController write each call into `calls` as a
 * short string. A single list comparison therefore proves both that every adapter reached its
 * method and the order in which they ran. The store adapter is checked through the state it leaves
 * behind, and a second test checks the error raised for an unknown navigation key.
 */
package org.mozilla.fenix.tabstray.ui

import mozilla.components.browser.storage.sync.Tab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.mozilla.fenix.tabstray.controller.TabManagerController
import org.mozilla.fenix.tabstray.controller.TabManagerInteractor
import org.mozilla.fenix.tabstray.data.TabsTrayItem
import org.mozilla.fenix.tabstray.redux.action.TabsTrayAction
import org.mozilla.fenix.tabstray.redux.store.TabsTrayStore

class TabsTrayClickAdaptersTest {

    /**
     * This is the shared log of both fakes. JUnit builds a new test instance for each test method,
     * so the list always starts empty.
     */
    private val calls = mutableListOf<String>()

    /**
     * Each entry carries the argument it was given (a tab id, the header's expanded flag, or a
     * synced tab's url and device id). Matching the entry therefore also proves the adapter passed
     * its arguments through unchanged.
     */
    private val interactor = object : TabManagerInteractor {
        override fun onAutoCloseDialogCloseButtonClicked() { calls += "auto close" }
        override fun onDeleteAllInactiveTabsClicked() { calls += "delete inactive" }
        override fun onInactiveTabClicked(tab: TabsTrayItem.Tab) { calls += "inactive ${tab.id}" }
        override fun onInactiveTabClosed(tab: TabsTrayItem.Tab) { calls += "close inactive ${tab.id}" }
        override fun onInactiveTabsHeaderClicked(expanded: Boolean) { calls += "header $expanded" }
        override fun onNormalTabsFabClicked() { calls += "normal fab" }
        override fun onPrivateTabsFabClicked() { calls += "private fab" }
        override fun onSyncedTabsFabClicked() { calls += "synced fab" }
        override fun onSignInClicked() { calls += "sign in" }
        override fun onSyncedTabClicked(tab: Tab) { calls += "synced ${tab.url}" }
        override fun onSyncedTabClosed(deviceId: String, tab: Tab) { calls += "close synced $deviceId ${tab.url}" }
    }

    /**
     * Invokes the six-argument constructor reference `make` with the receiver and its runtime
     * class, filling the remaining arguments with 0 and empty strings. The adapter it returns is
     * then invoked like a function by the caller.
     */
    private fun <T> ref(make: (Int, Any?, Class<*>, String, String, Int) -> T, receiver: Any) =
        make(0, receiver, receiver.javaClass, "", "", 0)

    @Test
    fun `the click adapters call their interactor, controller or store`() {
        val tab = TabsTrayItem.Tab("t1", "https://a.b")
        val synced = Tab("Synced", "https://c.d")
        ref(::AutoCloseDialogCloseButtonClicked, interactor)()
        ref(::DeleteAllInactiveTabsClicked, interactor)()
        ref(::InactiveTabClicked, interactor)(tab)
        ref(::InactiveTabClosed, interactor)(tab)
        ref(::InactiveTabsHeaderClicked, interactor)(true)
        ref(::NormalTabsFabClicked, interactor)()
        ref(::PrivateTabsFabClicked, interactor)()
        ref(::SyncedTabsFabClicked, interactor)()
        ref(::SignInClicked, interactor)()
        ref(::SyncedTabClicked, interactor)(synced)
        ref(::SyncedTabClosed, interactor)("device", synced)
        // The controller fake appends to the same `calls` list, so "privacy report" has to be the
        // last entry.
        ref(::PrivacyReportTapped, object : TabManagerController {
            override fun onPrivacyReportTapped() { calls += "privacy report" }
        })()
        // The expected order matches the invocations above one for one, so reordering either side
        // fails the test.
        assertEquals(
            listOf(
                "auto close", "delete inactive", "inactive t1", "close inactive t1", "header true",
                "normal fab", "private fab", "synced fab", "sign in", "synced https://c.d",
                "close synced device https://c.d", "privacy report",
            ),
            calls,
        )

        // The store adapter is checked by its effect: dispatching TabAutoCloseDialogShown must set
        // `autoCloseDialogShown`.
        val store = TabsTrayStore()
        ref(::DispatchTabsTrayAction, store)(TabsTrayAction.TabAutoCloseDialogShown)
        assertTrue(store.state.autoCloseDialogShown)
    }

    @Test
    fun `a navigation entry without a screen fails with its key`() {
        // Building the provider for the key "settings" must throw IllegalStateException, and the
        // message must name that key.
        val error = assertThrows(IllegalStateException::class.java) { UnknownScreenEntryProvider("settings") }
        assertEquals("Unknown screen settings", error.message)
    }
}
