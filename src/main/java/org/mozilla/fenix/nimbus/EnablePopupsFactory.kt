/*
 * Returns a new EnablePopups built from the given Variables on each call and leaves preferences,
 * which may be null, unread.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

public class EnablePopupsFactory(): Function2<Variables, SharedPreferences?, EnablePopups?> {
    override fun invoke(variables: Variables, preferences: SharedPreferences?): EnablePopups {
        return EnablePopups(variables)
    }
}
