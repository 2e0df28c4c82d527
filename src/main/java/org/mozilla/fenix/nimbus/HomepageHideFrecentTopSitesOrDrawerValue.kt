/*
 * A function value that builds a HomepageHideFrecentTopSites from Nimbus variables and also
 * accepts a nullable SharedPreferences.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

val HomepageHideFrecentTopSitesFactory = fun(variables: Variables, preferences: SharedPreferences?): HomepageHideFrecentTopSites {
    return HomepageHideFrecentTopSites(variables)
}
