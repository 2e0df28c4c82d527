/*
 * Starts the app's process-wide services once per process. It loads the shipped feature
 * configurations into the experiment engine and then creates the push feature. Components are
 * built lazily from this application object.
 */
package org.mozilla.fenix

import android.app.Application
import mozilla.components.feature.unifiedpush.UnifiedPushFeature
import org.json.JSONObject
import org.mozilla.experiments.nimbus.JSONFeatures
import org.mozilla.fenix.components.Components
import org.mozilla.fenix.nimbus.FxNimbus

/**
 * The application class: Android creates it before any activity, as the manifest names it.
 */
open class FenixApplication : Application() {
    /**
     * Built on first access, so it costs nothing at startup; every later read returns the same
     * instance.
     */
    val components by lazy { Components(this) }

    override fun onCreate() {
        super.onCreate()
        // The experiment engine, with the feature configurations the app ships (feature id to JSON).
        val features = resources.openRawResource(R.raw.nimbus_features).bufferedReader().use { JSONObject(it.readText()) }
        val nimbus = JSONFeatures(this, features)
        // initialize takes a lambda, and this one always returns the single engine built just
        // above.
        FxNimbus.initialize { nimbus }

        // The feature makes itself UnifiedPushProcessor.instance: the distributor's endpoints and
        // messages reach it, and HomeActivity has it register once a distributor is chosen.
        UnifiedPushFeature(this)
    }
}
