package org.mozilla.fenix

import android.app.Application
import org.mozilla.fenix.components.Components

/**
 * The application class: Android creates it before any activity, as the manifest names it.
 */
open class FenixApplication : Application() {
    val components by lazy { Components(this) }
}
