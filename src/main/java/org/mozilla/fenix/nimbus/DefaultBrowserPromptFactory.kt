/*
 * A function value that builds a DefaultBrowserPrompt from Nimbus variables and also accepts a
 * nullable SharedPreferences.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

val DefaultBrowserPromptFactory = fun(variables: Variables, preferences: SharedPreferences?): DefaultBrowserPrompt {
    return DefaultBrowserPrompt(variables)
}
