/*
 * Checks navigation directions leaving the browser screen. Each factory yields an object holding
 * an action id and an arguments Bundle keyed by argument name. Values of each kind are read back
 * under their keys, and defaults are checked for arguments left out. Writing into a returned
 * Bundle shows that arguments is rebuilt on every access.
 */
package org.mozilla.fenix.browser

import mozilla.components.browser.state.state.content.PermissionHighlightsState
import mozilla.components.concept.engine.permission.SitePermissions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.fenix.components.metrics.MetricsUtils
import org.mozilla.fenix.tabstray.Page
import org.mozilla.fenix.trackingprotection.CookieBannerUIMode
import org.mozilla.fennec_fdroid.R
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric provides the real Bundle behaviour that these argument reads need.
 */
@RunWith(RobolectricTestRunner::class)
class BrowserFragmentDirectionsTest {

    @Test
    fun `directions give their action id and a fresh bundle of their arguments`() {
        val permissions = SitePermissions(origin = "https://example.org", savedAt = 1L)
        val directions = BrowserFragmentDirections.actionBrowserFragmentToTrustPanelFragment(
            sessionId = "tab1",
            title = "Example",
            url = "https://example.org/a",
            isSecured = true,
            sitePermissions = permissions,
            permissionHighlights = PermissionHighlightsState(isAutoPlayBlocking = true),
            isTrackingProtectionEnabled = false,
            cookieBannerUIMode = CookieBannerUIMode.DISABLE,
            certificateName = "CA",
        )

        assertEquals(R.id.action_browserFragment_to_trustPanelFragment, directions.actionId)
        val args = directions.arguments
        assertEquals("tab1", args.getString("sessionId"))
        assertEquals(permissions, args.getParcelable<SitePermissions>("sitePermissions"))
        assertTrue(args.getParcelable<PermissionHighlightsState>("permissionHighlights")!!.isAutoPlayBlocking)
        assertEquals(CookieBannerUIMode.DISABLE, args.getSerializable("cookieBannerUIMode"))
        // Editing the returned Bundle must not touch the directions object. Reading arguments
        // again still gives tab1, so callers may change the Bundle freely.
        args.putString("sessionId", "changed")
        assertEquals("tab1", directions.arguments.getString("sessionId"))
    }

    @Test
    fun `global factories fill the arguments they are named for`() {
        val home = BrowserFragmentDirections.actionGlobalHome(sessionToStartSearchFor = "tab2").arguments
        // Arguments not passed keep their defaults: no session to delete, Source.NONE as the
        // access point, and false for focusing the address bar.
        assertNull(home.getString("sessionToDelete"))
        assertEquals("tab2", home.getString("sessionToStartSearchFor"))
        assertEquals(MetricsUtils.Source.NONE, home.getSerializable("search_access_point"))
        assertFalse(home.getBoolean("focusOnAddressBar"))

        val search = BrowserFragmentDirections.actionGlobalSearchDialog("tab3").arguments
        assertEquals("tab3", search.getString("session_id"))
        // pastedText is stored as a null entry rather than left out. getString returns null in
        // both cases, so containsKey is what tells them apart.
        assertTrue(search.containsKey("pastedText"))
        assertNull(search.getString("pastedText"))

        val tray = BrowserFragmentDirections.actionGlobalTabsTrayFragment(Page.SyncedTabs)
        assertEquals(R.id.action_global_tabsTrayFragment, tray.actionId)
        assertEquals(Page.SyncedTabs, tray.arguments.getSerializable("page"))
    }
}
