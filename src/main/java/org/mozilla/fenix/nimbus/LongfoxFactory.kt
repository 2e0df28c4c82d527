/*
 * A function value that builds a Longfox from Nimbus variables and accepts nullable
 * SharedPreferences.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

val LongfoxFactory = fun(variables: Variables, preferences: SharedPreferences?): Longfox {
    return Longfox(variables)
}
