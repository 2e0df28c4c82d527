/*
 * Returns a new SentFromFirefox built from the given Variables on each call and ignores the
 * preferences argument.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

public class SentFromFirefoxFactory(): Function2<Variables, SharedPreferences?, SentFromFirefox?> {
    override fun invoke(variables: Variables, preferences: SharedPreferences?): SentFromFirefox {
        return SentFromFirefox(variables)
    }
}
