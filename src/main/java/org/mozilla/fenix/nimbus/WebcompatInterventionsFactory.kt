/*
 * A function value that builds a WebcompatInterventions from Nimbus variables and also accepts a
 * nullable SharedPreferences.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

val WebcompatInterventionsFactory = fun(variables: Variables, preferences: SharedPreferences?): WebcompatInterventions {
    return WebcompatInterventions(variables)
}
