/*
 * Invokes two lambda classes built around a started HomeActivity. The first shares a URL and is
 * checked through the intent that Robolectric records as started. The second returns the
 * navigation host fragment. Before invoking it, the second test adds a container view with the
 * expected id and commits a NavHostFragment into it, so the lambda has a fragment to find.
 */
package org.mozilla.fenix

import android.content.Intent
import android.widget.FrameLayout
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeActivityLambdasTest {

    @Test
    fun `the share lambda offers the url as plain text through the chooser`() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

        `HomeActivity$$ExternalSyntheticLambda3`(activity).invoke("https://example.org/")

        // The share goes through a chooser intent whose EXTRA_INTENT holds the ACTION_SEND intent
        // carrying the URL as text.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The class-typed overload of getParcelableExtra needs a newer API level, so the
        // deprecated untyped one is used.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals("https://example.org/", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun `the nav host lambda finds the fragment in the container`() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        activity.binding.rootContainer.addView(FrameLayout(activity).apply { id = R.id.container })
        val navHost = NavHostFragment()
        // commitNow attaches the fragment synchronously, so the lookup below sees it at once.
        activity.supportFragmentManager.beginTransaction().add(R.id.container, navHost).commitNow()

        assertSame(navHost, `HomeActivity$$ExternalSyntheticLambda19`(activity, 0).invoke())
    }
}
