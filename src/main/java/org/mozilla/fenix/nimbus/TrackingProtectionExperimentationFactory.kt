/*
 * A function value that builds a TrackingProtectionExperimentation from the given Nimbus variables
 * and also accepts a nullable SharedPreferences argument.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

val TrackingProtectionExperimentationFactory = fun(variables: Variables, preferences: SharedPreferences?): TrackingProtectionExperimentation {
    return TrackingProtectionExperimentation(variables)
}
