/*
 * A function value that builds an AdsClientForStories from Nimbus variables and also accepts a
 * nullable SharedPreferences.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

val AdsClientForStoriesFactory = fun(variables: Variables, preferences: SharedPreferences?): AdsClientForStories {
    return AdsClientForStories(variables)
}
