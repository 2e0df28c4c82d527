/*
 * Returns a new RemoteSearchConfiguration built from the given Variables on every call and never
 * reads the nullable preferences argument.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

public class RemoteSearchConfigurationFactory(): Function2<Variables, SharedPreferences?, RemoteSearchConfiguration?> {
    override fun invoke(variables: Variables, preferences: SharedPreferences?): RemoteSearchConfiguration {
        return RemoteSearchConfiguration(variables)
    }
}
