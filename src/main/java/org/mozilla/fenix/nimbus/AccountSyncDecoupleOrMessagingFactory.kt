/*
 * A function value that builds an AccountSyncDecouple from Nimbus variables and also accepts a
 * nullable SharedPreferences.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

val AccountSyncDecoupleFactory = fun(variables: Variables, preferences: SharedPreferences?): AccountSyncDecouple {
    return AccountSyncDecouple(variables)
}
