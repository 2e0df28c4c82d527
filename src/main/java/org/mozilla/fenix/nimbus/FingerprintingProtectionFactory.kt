/*
 * A function value that builds a FingerprintingProtection from Nimbus variables and also accepts a
 * nullable SharedPreferences.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

val FingerprintingProtectionFactory = fun(variables: Variables, preferences: SharedPreferences?): FingerprintingProtection {
    return FingerprintingProtection(variables)
}
