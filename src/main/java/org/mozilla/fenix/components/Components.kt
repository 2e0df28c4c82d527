package org.mozilla.fenix.components

import android.content.Context
import org.mozilla.fenix.utils.Settings

/**
 * The app's long-lived parts, made once per application and on first use.
 */
class Components(private val context: Context) {
    val settings by lazy { Settings(context) }
}
