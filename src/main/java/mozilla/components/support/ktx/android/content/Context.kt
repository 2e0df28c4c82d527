/*
 * Builds a plain-text send intent and wraps it in a chooser with no title.
 */
package mozilla.components.support.ktx.android.content

import android.content.Context
import android.content.Intent

/**
 * Offers [text] to the apps that take shared plain text, through the system's chooser.
 */
fun Context.share(text: String) {
    val send = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }
    // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity.
    startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
