/*
 * A function value that builds an AutomotiveSensitiveData from Nimbus variables and also accepts a
 * nullable SharedPreferences.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

val AutomotiveSensitiveDataFactory = fun(variables: Variables, preferences: SharedPreferences?): AutomotiveSensitiveData {
    return AutomotiveSensitiveData(variables)
}
