/*
 * A function value that builds a VoiceSearchInDisplayMode from Nimbus variables and also accepts a
 * nullable SharedPreferences.
 */
package org.mozilla.fenix.nimbus

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables

val VoiceSearchInDisplayModeFactory = fun(variables: Variables, preferences: SharedPreferences?): VoiceSearchInDisplayMode {
    return VoiceSearchInDisplayMode(variables)
}
