/*
 * Creates a fresh AlternativeAppLauncherIcon from the given Variables on each call; the nullable
 * preferences argument is never read.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

public class AlternativeAppLauncherIconFactory(): Function2<Variables, SharedPreferences?, AlternativeAppLauncherIcon?> {
    override fun invoke(variables: Variables, preferences: SharedPreferences?): AlternativeAppLauncherIcon {
        return AlternativeAppLauncherIcon(variables)
    }
}
