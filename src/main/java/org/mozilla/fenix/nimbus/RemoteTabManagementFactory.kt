/*
 * Builds a new RemoteTabManagement from the given Variables on each call and ignores the nullable
 * preferences argument.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

public class RemoteTabManagementFactory(): Function2<Variables, SharedPreferences?, RemoteTabManagement?> {
    override fun invoke(variables: Variables, preferences: SharedPreferences?): RemoteTabManagement {
        return RemoteTabManagement(variables)
    }
}
