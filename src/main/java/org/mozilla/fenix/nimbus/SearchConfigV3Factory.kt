/*
 * A function value that builds a SearchConfigV3 from Nimbus variables and accepts a nullable
 * SharedPreferences.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

val SearchConfigV3Factory = fun(variables: Variables, preferences: SharedPreferences?): SearchConfigV3 {
    return SearchConfigV3(variables)
}
