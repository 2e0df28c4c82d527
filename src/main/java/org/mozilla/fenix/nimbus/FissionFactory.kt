/*
 * Builds a new Fission from the given Variables each time it is called and ignores the preferences
 * argument.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

public class FissionFactory(): Function2<Variables, SharedPreferences?, Fission?> {
    override fun invoke(variables: Variables, preferences: SharedPreferences?): Fission {
        return Fission(variables)
    }
}
