/*
 * A function value that builds a ThirdPartyCookieBlocking from Nimbus variables and also accepts a
 * nullable SharedPreferences.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

val ThirdPartyCookieBlockingFactory = fun(variables: Variables, preferences: SharedPreferences?): ThirdPartyCookieBlocking {
    return ThirdPartyCookieBlocking(variables)
}
