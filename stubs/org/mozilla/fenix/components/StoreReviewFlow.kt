// Stand-in for the app store's in-app review flow, which needs the store app on a device. It
// records each request; it shows nothing and grants nothing.
package org.mozilla.fenix.components

import android.app.Activity

/**
 * The store's review flow: [launch] asks the store to show its review sheet over an activity.
 */
class StoreReviewFlow {
    /** The class names of the activities a review was requested for, oldest first. */
    val requests = mutableListOf<String>()

    /** Records a review request for [activity]. */
    fun launch(activity: Activity) {
        requests += activity.javaClass.name
    }
}
