/*
 * Creates a new RegionalDefaultShortcuts from the given Variables on each call; the nullable
 * preferences argument is unused.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

public class RegionalDefaultShortcutsFactory(): Function2<Variables, SharedPreferences?, RegionalDefaultShortcuts?> {
    override fun invoke(variables: Variables, preferences: SharedPreferences?): RegionalDefaultShortcuts {
        return RegionalDefaultShortcuts(variables)
    }
}
