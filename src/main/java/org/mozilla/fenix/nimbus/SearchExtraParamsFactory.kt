/*
 * A function value that builds a SearchExtraParams from Nimbus variables and also accepts a
 * nullable SharedPreferences.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

val SearchExtraParamsFactory = fun(variables: Variables, preferences: SharedPreferences?): SearchExtraParams {
    return SearchExtraParams(variables)
}
