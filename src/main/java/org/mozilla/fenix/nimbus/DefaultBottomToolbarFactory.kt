/*
 * Turns a feature's variables into a DefaultBottomToolbar; the preferences argument may be null
 * and is ignored.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

internal class DefaultBottomToolbarFactory : Function2<Variables, SharedPreferences?, DefaultBottomToolbar> {
    override fun invoke(variables: Variables, prefs: SharedPreferences?): DefaultBottomToolbar = DefaultBottomToolbar(variables)
}
