/*
 * A function value that builds a HomepageWrexhamWidget from Nimbus variables and also accepts a
 * nullable SharedPreferences.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

val HomepageWrexhamWidgetFactory = fun(variables: Variables, preferences: SharedPreferences?): HomepageWrexhamWidget {
    return HomepageWrexhamWidget(variables)
}
