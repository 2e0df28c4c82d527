/*
 * Builds a new ShakeToSummarize from the given Variables on every call and leaves the preferences
 * argument unread.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

public class ShakeToSummarizeFactory(): Function2<Variables, SharedPreferences?, ShakeToSummarize?> {
    override fun invoke(variables: Variables, preferences: SharedPreferences?): ShakeToSummarize {
        return ShakeToSummarize(variables)
    }
}
