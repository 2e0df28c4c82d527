/*
 * A function value that builds a SafeBrowsingV5 from Nimbus variables and accepts a nullable
 * SharedPreferences.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

val SafeBrowsingV5Factory = fun(variables: Variables, preferences: SharedPreferences?): SafeBrowsingV5 {
    return SafeBrowsingV5(variables)
}
