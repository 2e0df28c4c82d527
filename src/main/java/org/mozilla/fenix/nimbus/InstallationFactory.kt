/*
 * Returns a new Installation built from the given Variables on every call and ignores the
 * preferences argument.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

public class InstallationFactory(): Function2<Variables, SharedPreferences?, Installation?> {
    override fun invoke(variables: Variables, preferences: SharedPreferences?): Installation {
        return Installation(variables)
    }
}
