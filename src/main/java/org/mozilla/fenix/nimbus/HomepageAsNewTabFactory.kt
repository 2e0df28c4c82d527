/*
 * A function value that builds a HomepageAsNewTab from Nimbus variables and accepts a nullable
 * SharedPreferences.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

val HomepageAsNewTabFactory = fun(variables: Variables, preferences: SharedPreferences?): HomepageAsNewTab {
    return HomepageAsNewTab(variables)
}
