/*
 * Turns feature variables into a Doh instance, ignoring the optional preferences argument.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

internal class DohFactory : Function2<Variables, SharedPreferences?, Doh> {
    override fun invoke(variables: Variables, prefs: SharedPreferences?): Doh = Doh(variables)
}
