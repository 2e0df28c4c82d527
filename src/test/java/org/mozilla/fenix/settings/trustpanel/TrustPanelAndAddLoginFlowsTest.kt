/*
 * Checks adapters that each project one part of a parent state. The trust panel flows each map a
 * StateFlow of TrustPanelState to a single field. The add-login collectors forward one part of
 * LoginsState to a downstream collector. The tab strip action binds a flag and an index into a
 * click that takes no arguments.
 */
package org.mozilla.fenix.settings.trustpanel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import mozilla.components.browser.state.state.SessionState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.mozilla.fenix.browser.tabstrip.TabStripStateAction
import org.mozilla.fenix.components.menu.store.IPProtectionMenuState
import org.mozilla.fenix.settings.PhoneFeature
import org.mozilla.fenix.settings.logins.ui.AddLoginTopBarLambda0Collector
import org.mozilla.fenix.settings.logins.ui.AddLoginUsernameLambda2Collector
import org.mozilla.fenix.settings.logins.ui.LoginsAddLoginState
import org.mozilla.fenix.settings.logins.ui.LoginsState
import org.mozilla.fenix.settings.logins.ui.NewLoginState
import org.mozilla.fenix.settings.trustpanel.store.TrustPanelState
import org.mozilla.fenix.settings.trustpanel.store.WebsitePermission
import org.mozilla.fenix.trackingprotection.TrackerBuckets
import org.mozilla.fenix.trackingprotection.TrackingProtectionCategory

class TrustPanelAndAddLoginFlowsTest {

    /**
     * Blocks for the first value; a StateFlow emits its current value at once, so this returns the
     * projection of the initial state.
     */
    private fun <T> Flow<T>.now(): T = runBlocking { first() }

    @Test
    fun `the trust panel flows project the panel state`() {
        val camera = WebsitePermission.Toggleable(PhoneFeature.CAMERA, isEnabled = true)
        val buckets = TrackerBuckets(blocked = mapOf(TrackingProtectionCategory.FINGERPRINTERS to listOf("https://t.example")))
        val session = SessionState("tab", "https://www.example.com")
        val state = MutableStateFlow(
            TrustPanelState(
                baseDomain = "example.com",
                detailedTrackerCategory = TrackingProtectionCategory.FINGERPRINTERS,
                ipProtectionMenuState = IPProtectionMenuState(isVisible = true),
                sessionState = session,
                isTrackingProtectionEnabled = false,
                websitePermissionsState = mapOf(PhoneFeature.CAMERA to camera),
                bucketedTrackers = buckets,
            ),
        )
        // All flows read the same state, so one setup covers every projection.
        assertEquals("example.com", BaseDomainFlow(state).now())
        assertEquals(TrackingProtectionCategory.FINGERPRINTERS, DetailedTrackerCategoryFlow(state).now())
        assertEquals(IPProtectionMenuState(isVisible = true), IpProtectionStateFlow(state).now())
        assertEquals(session, SessionStateFlow(state).now())
        assertEquals(false, TrackingProtectionFlow(state).now())
        // The permissions flow gives the permission values, not map entries, so toList compares
        // against the camera permission alone.
        assertEquals(listOf(camera), WebsitePermissionsFlow(state).now().toList())
        assertEquals(buckets, TrackerBucketsFlow(state).now())
    }

    @Test
    fun `the add-login collectors pass on their part of the logins state`() {
        val received = mutableListOf<Any?>()
        val state = LoginsState(LoginsAddLoginState(host = "https://example.com"), NewLoginState.Duplicate)
        runBlocking {
            // The top-bar collector sends on the add-login state and the username collector the
            // new-login status, so received holds both in emit order.
            AddLoginTopBarLambda0Collector<LoginsState>(FlowCollector { received += it }).emit(state)
            AddLoginUsernameLambda2Collector<LoginsState>(FlowCollector { received += it }).emit(state)
        }
        assertEquals(listOf(LoginsAddLoginState(host = "https://example.com"), NewLoginState.Duplicate), received)
    }

    @Test
    fun `the tab strip action binds its flag and index into a click`() {
        val received = mutableListOf<Pair<Boolean, Int>>()
        // The flag and index are captured when the action is built, so invoke takes no arguments
        // and reports exactly true and 3.
        val click = TabStripStateAction({ enabled: Boolean, index: Int -> received += enabled to index }, true, 3)
        click.invoke()
        assertEquals(listOf(true to 3), received)
    }
}
