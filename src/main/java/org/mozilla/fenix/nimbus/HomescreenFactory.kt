/*
 * Returns a new Homescreen built from the given Variables on each call and never reads the
 * preferences argument.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

public class HomescreenFactory(): Function2<Variables, SharedPreferences?, Homescreen?> {
    override fun invoke(variables: Variables, preferences: SharedPreferences?): Homescreen {
        return Homescreen(variables)
    }
}
