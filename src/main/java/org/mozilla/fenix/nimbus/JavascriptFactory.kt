/*
 * A function value that builds a Javascript from Nimbus variables and accepts a nullable
 * SharedPreferences.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

val JavascriptFactory = fun(variables: Variables, preferences: SharedPreferences?): Javascript {
    return Javascript(variables)
}
