/*
 * A function value that builds a Translations from Nimbus variables and accepts a nullable
 * SharedPreferences.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

val TranslationsFactory = fun(variables: Variables, preferences: SharedPreferences?): Translations {
    return Translations(variables)
}
