/*
 * A function value that builds a SetupChecklist from Nimbus variables and accepts a nullable
 * SharedPreferences.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

val SetupChecklistFactory = fun(variables: Variables, preferences: SharedPreferences?): SetupChecklist {
    return SetupChecklist(variables)
}
