/*
 * Calls the two hint-dismissal handlers directly and checks the settings they write. The time each
 * writes comes from the clock lambda given to its controller.
 */
package org.mozilla.fenix.tabstray.ui

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.fenix.GleanMetrics.TabsTray
import org.mozilla.fenix.tabstray.TabManagerCfrController
import org.mozilla.fenix.utils.Settings
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TabManagerCfrDismissalsTest {

    @Test
    fun `dismissing a hint turns it off and times the dismissal with the controller's clock`() {
        val settings = Settings(ApplicationProvider.getApplicationContext())
        val controller = TabManagerCfrController(settings) { 1234L }
        // Telemetry may already hold events from earlier tests, so the count is compared against
        // this baseline.
        val eventsBefore = TabsTray.inactiveTabsCfrDismissed.testGetValue()?.size ?: 0

        DismissAutoCloseTabsBanner(0, controller, TabManagerCfrController::class.java, "", "", 0)()
        assertFalse(settings.shouldShowAutoCloseTabsBanner)
        // Dismissing the banner turns the next hint on.
        assertTrue(settings.shouldShowInactiveTabsOnboardingPopup)
        // The controller's clock, not the system time, sets the last shown time.
        assertEquals(1234L, settings.lastCfrShownTimeInMillis)

        DismissInactiveTabsOnboarding(0, TabManagerCfrController(settings) { 5678L }, TabManagerCfrController::class.java, "", "", 0)()
        assertFalse(settings.shouldShowInactiveTabsOnboardingPopup)
        assertEquals(5678L, settings.lastCfrShownTimeInMillis)
        // Of the two dismissals, only one adds an event to this metric.
        assertEquals(eventsBefore + 1, TabsTray.inactiveTabsCfrDismissed.testGetValue()!!.size)
    }
}
