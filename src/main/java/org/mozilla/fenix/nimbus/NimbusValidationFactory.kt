/*
 * A function value that builds a NimbusValidation from Nimbus variables and accepts a nullable
 * SharedPreferences.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

val NimbusValidationFactory = fun(variables: Variables, preferences: SharedPreferences?): NimbusValidation {
    return NimbusValidation(variables)
}
