/*
 * A function value that builds a TabGroupsLiveReorder from Nimbus variables and also accepts a
 * nullable SharedPreferences.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

val TabGroupsLiveReorderFactory = fun(variables: Variables, preferences: SharedPreferences?): TabGroupsLiveReorder {
    return TabGroupsLiveReorder(variables)
}
