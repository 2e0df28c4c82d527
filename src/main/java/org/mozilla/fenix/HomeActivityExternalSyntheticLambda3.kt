/*
 * Adapts a String callback so the given text is handed to the support-ktx share extension on the
 * captured HomeActivity.
 */
package org.mozilla.fenix

import mozilla.components.support.ktx.android.content.share

class `HomeActivity$$ExternalSyntheticLambda3`(
    @JvmField val activity: HomeActivity,
) : (String) -> Unit {

    override fun invoke(url: String) {
        val text = url
        activity.share(text)
    }
}
