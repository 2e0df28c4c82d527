/*
 * Wraps a review flow so that callers can ask for the store's review prompt with just an activity.
 */
package org.mozilla.fenix.components

import android.app.Activity

/**
 * Asks the app store's [reviewFlow] to show its in-app review prompt.
 */
class PlayStoreReviewPromptController(private val reviewFlow: StoreReviewFlow) {

    /** Requests the review prompt over [activity]. */
    fun tryPromptReview(activity: Activity) {
        reviewFlow.launch(activity)
    }
}
