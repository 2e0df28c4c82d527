/*
 * A function value that builds a TabReloadCover from Nimbus variables and accepts a nullable
 * SharedPreferences.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

val TabReloadCoverFactory = fun(variables: Variables, preferences: SharedPreferences?): TabReloadCover {
    return TabReloadCover(variables)
}
