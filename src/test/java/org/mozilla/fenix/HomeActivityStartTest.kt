/*
 * Checks that the test application is FenixApplication and that a HomeActivity started through
 * Robolectric reaches RESUMED. It also checks that the binding's root view fills the content frame
 * and that the root container, debug overlay and toolbar stub have the expected view types.
 */
package org.mozilla.fenix

import android.view.ViewStub
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.fenix.perf.HomeActivityRootLinearLayout
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeActivityStartTest {

    @Test
    fun `the app starts with its application and shows the home layout`() {
        assertTrue(ApplicationProvider.getApplicationContext<android.app.Application>() is FenixApplication)

        // setup drives the activity through create, start, post-create, resume and visible before
        // the checks run.
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val activity = controller.get()

        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        val binding = activity.binding
        // The binding's root is the first child of the content frame, which shows that the
        // activity's content view came from the binding.
        assertSame(binding.rootView, activity.findViewById<android.view.View>(android.R.id.content).let {
            (it as android.view.ViewGroup).getChildAt(0)
        })
        assertTrue(activity.findViewById<android.view.View>(R.id.rootContainer) is HomeActivityRootLinearLayout)
        assertTrue(activity.findViewById<android.view.View>(R.id.debugOverlay) is ComposeView)
        // The toolbar stub is still a ViewStub after startup, so it has not been inflated.
        assertTrue(activity.findViewById<android.view.View>(R.id.navigationToolbarStub) is ViewStub)
    }
}
