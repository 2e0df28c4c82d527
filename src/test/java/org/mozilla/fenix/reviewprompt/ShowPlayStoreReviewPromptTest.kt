/*
 * Checks that the review prompt reaches the flow only while the weak reference still holds an
 * activity. The unconfined dispatcher starts work on the calling thread at once, so the request
 * list can be read right after each call. The second call, with an empty reference, leaves the
 * single earlier request.
 */
package org.mozilla.fenix.reviewprompt

import android.app.Activity
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.mozilla.fenix.components.PlayStoreReviewPromptController
import org.mozilla.fenix.components.StoreReviewFlow
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShowPlayStoreReviewPromptTest {

    @Test
    fun `asks for a review while the activity lives and skips it once it is gone`() {
        val flow = StoreReviewFlow()
        val controller = PlayStoreReviewPromptController(flow)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val scope = CoroutineScope(Dispatchers.Unconfined)

        ShowPlayStoreReviewPrompt(WeakReference(activity), controller).tryShowPlayStorePrompt(scope)
        assertEquals(listOf(Activity::class.java.name), flow.requests)

        ShowPlayStoreReviewPrompt(WeakReference(null), controller).tryShowPlayStorePrompt(scope)
        assertEquals(1, flow.requests.size)
    }
}
