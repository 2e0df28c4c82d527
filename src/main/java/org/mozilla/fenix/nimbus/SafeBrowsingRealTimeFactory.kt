/*
 * Wraps the given Variables in a new SafeBrowsingRealTime on each call; the preferences argument,
 * which may be null, is unused.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

public class SafeBrowsingRealTimeFactory(): Function2<Variables, SharedPreferences?, SafeBrowsingRealTime?> {
    override fun invoke(variables: Variables, preferences: SharedPreferences?): SafeBrowsingRealTime {
        return SafeBrowsingRealTime(variables)
    }
}
