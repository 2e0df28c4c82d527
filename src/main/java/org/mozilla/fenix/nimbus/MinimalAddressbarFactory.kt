/*
 * Creates a new MinimalAddressbar from the given Variables on every call, ignoring the nullable
 * preferences argument.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

public class MinimalAddressbarFactory(): Function2<Variables, SharedPreferences?, MinimalAddressbar?> {
    override fun invoke(variables: Variables, preferences: SharedPreferences?): MinimalAddressbar {
        return MinimalAddressbar(variables)
    }
}
