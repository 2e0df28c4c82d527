/*
 * Builds a new LnaBlocking from the given Variables on each call and never reads the preferences
 * argument.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

public class LnaBlockingFactory(): Function2<Variables, SharedPreferences?, LnaBlocking?> {
    override fun invoke(variables: Variables, preferences: SharedPreferences?): LnaBlocking {
        return LnaBlocking(variables)
    }
}
