/*
 * Returns a new WaybackMachine built from the given Variables on every call and never reads
 * preferences.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

public class WaybackMachineFactory(): Function2<Variables, SharedPreferences?, WaybackMachine?> {
    override fun invoke(variables: Variables, preferences: SharedPreferences?): WaybackMachine {
        return WaybackMachine(variables)
    }
}
