package org.mozilla.fenix

import android.app.Application

/**
 * The application class: Android creates it before any activity, as the manifest names it.
 */
open class FenixApplication : Application()
