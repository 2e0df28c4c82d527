/*
 * A function value that builds a HomepageCustomization from Nimbus variables and also accepts a
 * nullable SharedPreferences.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

val HomepageCustomizationFactory = fun(variables: Variables, preferences: SharedPreferences?): HomepageCustomization {
    return HomepageCustomization(variables)
}
