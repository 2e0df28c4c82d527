/*
 * Returns a new OledTheme built from the given Variables on each call and ignores the preferences
 * argument.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

public class OledThemeFactory(): Function2<Variables, SharedPreferences?, OledTheme?> {
    override fun invoke(variables: Variables, preferences: SharedPreferences?): OledTheme {
        return OledTheme(variables)
    }
}
