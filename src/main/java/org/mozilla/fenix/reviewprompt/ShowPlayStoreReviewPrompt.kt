package org.mozilla.fenix.reviewprompt

import android.app.Activity
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.mozilla.fenix.components.PlayStoreReviewPromptController

/**
 * ShowPlayStoreReviewPrompt tries to show the PlayStore review prompt.
 *
 * @param activityRef used to open the PlayStore review prompt.
 * @param promptController controller used to request the in-app review flow.
 */
class ShowPlayStoreReviewPrompt(
    private val activityRef: WeakReference<Activity>,
    private val promptController: PlayStoreReviewPromptController,
) {

    /**
     * Try showing the PlayStore in-app review prompt.
     * @param scope CoroutineScope to launch the coroutine child.
     */
    fun tryShowPlayStorePrompt(scope: CoroutineScope) {
        // Returns at once, and cancelling the scope drops a pending prompt.
        scope.launch {
            // The activity is read only once the coroutine runs; if it has been collected by then,
            // the prompt is silently skipped.
            val activity = activityRef.get() ?: return@launch
            promptController.tryPromptReview(activity)
        }
    }
}
