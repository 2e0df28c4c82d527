/*
 * Builds a new HomepageWeatherWidget from the given Variables on each call and ignores the
 * nullable preferences argument.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

public class HomepageWeatherWidgetFactory(): Function2<Variables, SharedPreferences?, HomepageWeatherWidget?> {
    override fun invoke(variables: Variables, preferences: SharedPreferences?): HomepageWeatherWidget {
        return HomepageWeatherWidget(variables)
    }
}
