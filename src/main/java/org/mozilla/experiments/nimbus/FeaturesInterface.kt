/*
 * Declares the engine side that FeatureHolder reads: value() calls getVariables with
 * recordExposureEvent false and passes prefs to the feature's factory, and an engine that keeps no
 * preferences inherits the null getter.
 */
package org.mozilla.experiments.nimbus

import android.content.Context
import android.content.SharedPreferences

/**
 * What the feature holders need of the experiment engine: the variables it holds for a feature.
 */
interface FeaturesInterface {
    val context: Context

    /**
     * Preferences handed to the features' factories; null when the engine keeps none.
     */
    val prefs: SharedPreferences?
        get() = null

    /**
     * The variables configured for [featureId]; variables that hold nothing when there are none.
     */
    fun getVariables(featureId: String, recordExposureEvent: Boolean = true): Variables
}
