/*
 * Creates a new TabStrip from the given Variables on each call and ignores the preferences
 * argument.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

public class TabStripFactory(): Function2<Variables, SharedPreferences?, TabStrip?> {
    override fun invoke(variables: Variables, preferences: SharedPreferences?): TabStrip {
        return TabStrip(variables)
    }
}
