/*
 * Wraps the given Variables in a new IsolatedContentProcesses on each call; the preferences
 * argument, which may be null, is unused.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

public class IsolatedContentProcessesFactory(): Function2<Variables, SharedPreferences?, IsolatedContentProcesses?> {
    override fun invoke(variables: Variables, preferences: SharedPreferences?): IsolatedContentProcesses {
        return IsolatedContentProcesses(variables)
    }
}
