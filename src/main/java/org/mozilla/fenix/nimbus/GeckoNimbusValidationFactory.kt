/*
 * A function value that builds a GeckoNimbusValidation from Nimbus variables and also accepts a
 * nullable SharedPreferences.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

val GeckoNimbusValidationFactory = fun(variables: Variables, preferences: SharedPreferences?): GeckoNimbusValidation {
    return GeckoNimbusValidation(variables)
}
