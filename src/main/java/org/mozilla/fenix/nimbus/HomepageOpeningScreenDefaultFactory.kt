/*
 * A function value that builds a HomepageOpeningScreenDefault from Nimbus variables and also
 * accepts a nullable SharedPreferences argument.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

val HomepageOpeningScreenDefaultFactory = fun(variables: Variables, preferences: SharedPreferences?): HomepageOpeningScreenDefault {
    return HomepageOpeningScreenDefault(variables)
}
